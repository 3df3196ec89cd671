// Stand-in for the consent SDK (not served here): plain, offline, only the members the app calls.
package f6;

/** Told when the consent information update failed. */
public interface c_2 {
}
