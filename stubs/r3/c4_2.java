// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package r3;

/** The app-open ad size. */
public final class c4_2 {
    public static c4_2 c() {
        return new c4_2();
    }
}
