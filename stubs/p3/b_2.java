// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package p3;

/** Called once the SDK is initialised. */
public interface b_2 {
    void a();
}
