// Stand-in for the consent SDK (not served here): plain, offline, only the members the app calls.
package f6;

/** Told when the consent information has been updated. */
public interface d_2 {
    void a();
}
