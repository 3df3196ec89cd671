// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package r3;

/** The client API holder. */
public final class p_2 {
    public static final p_2 f = new p_2();
    public final Object b = new Object();
}
