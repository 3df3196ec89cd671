// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package k3;

/** A failed load. */
public class j_2 {
}
