// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package r3;

import android.content.Context;

/** The SDK entry point. */
public final class s2_2 {
    private static final s2_2 INSTANCE = new s2_2();

    public static s2_2 c() {
        return INSTANCE;
    }

    /** Initialises the SDK and tells the listener, if any. */
    public void d(Context context, p3.b_2 listener) {
        // Initialises nothing; calls the listener straight away.
        if (listener != null) {
            listener.a();
        }
    }
}
