// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package app.di;

import android.content.Context;

/** Flags. */
public final class sk {
    public static final Object x9 = "app_open_on_background";

    public static void a(Context context) {
    }
}
