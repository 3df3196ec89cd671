// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package k4;

import android.os.Looper;

/** Preconditions. */
public final class m_2 {
    public static Object g(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void c(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
