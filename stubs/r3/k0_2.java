// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package r3;

import android.os.Handler;
import android.os.Looper;

/** The ad manager: a request loads a blank app-open ad and hands it to the listener on the main looper. */
public final class k0_2 {
    public app.di.jg listener;

    public void j3(app.di.jg listener) {
        this.listener = listener;
    }

    public void p3(Object request) {
        // Always succeeds here; the failure callback g never runs.
        new Handler(Looper.getMainLooper()).post(() -> listener.callback.h(new m3.a_2()));
    }
}
