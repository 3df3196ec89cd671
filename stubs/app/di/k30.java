// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package app.di;

import android.util.Log;

/** Logging. */
public final class k30 {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
