// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package app.di;

/** Wraps the app's load callback for the ad manager. */
public final class jg {
    public final k3.d_2 callback;
    public final String adUnitId;

    public jg(k3.d_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
