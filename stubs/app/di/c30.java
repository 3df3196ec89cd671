// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package app.di;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** Executors. */
public final class c30 {
    public static final Executor b = new Handler(Looper.getMainLooper())::post;
}
