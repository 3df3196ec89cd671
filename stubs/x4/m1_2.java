// Stand-in for the consent SDK (not served here): plain, offline, only the members the app calls.
package x4;

import android.app.Activity;

/** A consent information update request. */
public final class m1_2 implements Runnable {
    public final n1_2 client;
    public final f6.d_2 listener;

    public m1_2(n1_2 client, Activity activity, f6.e_2 params, f6.d_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Always succeeds; a real update may fail instead.
        client.updated = true;
        listener.a();
    }
}
