// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package u3;

/** Interstitial load callback. */
public abstract class b_2 extends k3.d_2 {
}
