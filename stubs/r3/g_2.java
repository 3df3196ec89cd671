// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package r3;

import android.content.Context;

/** Builds the ad manager for one ad unit. */
public final class g_2 {
    public g_2(Object clientApi, Context context, c4_2 adSize, String adUnitId, app.di.iu adapterCreator) {
    }

    public Object d(Context context, boolean unused) {
        return new k0_2();
    }
}
