// Stand-in for the consent SDK (not served here): plain, offline, only the members the app calls.
package f6;

/** Consent request parameters. */
public final class e_2 {
    public final boolean underAgeOfConsent;

    public e_2(a_2 builder) {
        underAgeOfConsent = builder.a;
    }

    /** Their builder; a tags the user as under the age of consent. */
    public static final class a_2 {
        public boolean a;
    }
}
