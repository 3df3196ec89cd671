// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package k3;

/** An ad request. */
public class e_2 {
    public final Object a = new Object();

    public e_2(a_2 builder) {
    }

    /** The request builder. */
    public static class a_2 {
    }
}
