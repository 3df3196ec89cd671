// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package m3;

import android.content.Context;

/** The app-open ad load run on the background executor. */
public final class b_2 implements Runnable {
    public final String adUnitId;
    public final k3.d_2 callback;

    public b_2(Context context, String adUnitId, k3.e_2 request, k3.d_2 callback, int orientation) {
        // Drops context, request and orientation, which a real load uses.
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    @Override
    public void run() {
        r3.k0_2 manager = new r3.k0_2();
        manager.j3(new app.di.jg(callback, adUnitId));
        manager.p3(null);
    }
}
