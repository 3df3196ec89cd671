// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package app.di;

/** A flag: off. */
public final class cm {
    public static final cm d = new cm();

    public Object e() {
        return false;
    }
}
