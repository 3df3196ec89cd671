// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package androidx.activity.result;

/** Full-screen ad callback: a is called once the shown ad is dismissed. */
public abstract class c_2 {
    public void a() {
    }
}
