// Stand-in for the consent SDK (not served here): plain, offline, only the members the app calls.
package x4;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

/** The consent client: runs requests on the main looper. */
public final class n1_2 {
    public final Executor c = new Handler(Looper.getMainLooper())::post;
    volatile boolean updated;
}
