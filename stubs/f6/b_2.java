// Stand-in for the consent SDK (not served here): plain, offline, only the members the app calls.
package f6;

/** The consent form. */
public interface b_2 {
    /** Told when the consent form is dismissed. */
    interface a_2 {
        void a();
    }
}
