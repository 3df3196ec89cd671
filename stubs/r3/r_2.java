// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package r3;

/** Flag values: every flag is off. */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final r_2 c = this;

    public Object a(Object flag) {
        return false;
    }
}
