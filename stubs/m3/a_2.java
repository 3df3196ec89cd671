// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package m3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A loaded full-screen (app-open) ad: showing it reports its dismissal afterwards. */
public class a_2 {
    public androidx.activity.result.c_2 callback;

    /** Sets the full-screen callback. */
    public void c(androidx.activity.result.c_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad; the dismissal is reported on the main looper. */
    public void e(Activity activity) {
        // Shows nothing; dismissal follows at once, not when a user closes it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.a();
            }
        });
    }
}
