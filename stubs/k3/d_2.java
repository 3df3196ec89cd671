// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package k3;

/** Load callback: h gets the loaded ad, g the failure. Both are called on the main looper. */
public abstract class d_2 {
    public void g(j_2 loadAdError) {
    }

    public void h(Object ad) {
    }
}
