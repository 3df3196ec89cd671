// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package u3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial ad. */
public class a_2 extends m3.a_2 {
    /** Loads one: a blank ad reaches the callback on the main looper. */
    public static void b(Context context, String adUnitId, k3.e_2 request, b_2 callback) {
        // Always succeeds; callback g is never called.
        new Handler(Looper.getMainLooper()).post(() -> callback.h(new a_2()));
    }
}
