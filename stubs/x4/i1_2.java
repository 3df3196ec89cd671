// Stand-in for the consent SDK (not served here): plain, offline, only the members the app calls.
package x4;

/** Consent information: ads may be requested once its update request has run. */
public final class i1_2 {
    public final Object c = new Object();
    /** Set by the app while a request is on its way. */
    public boolean d;
    public final n1_2 b = new n1_2();

    /** Whether ads may be requested. */
    public boolean a() {
        return b.updated;
    }
}
