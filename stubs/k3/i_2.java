// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package k3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/** A banner view: a load adds a blank ad view on the main looper. */
public class i_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad. */
    public void b(e_2 request) {
        // Ignores the request and never fails; a real banner load fetches an ad and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            addView(new View(getContext()));
        });
    }

    /** Destroy. */
    public void a() {
        removeAllViews();
    }

    /** Pause. */
    public void c() {
    }

    /** Resume. */
    public void d() {
    }
}
