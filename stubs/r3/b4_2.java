// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package r3;

import android.content.Context;

/** Turns request data into the request sent to the ad manager. */
public final class b4_2 {
    public static final b4_2 a = new b4_2();

    public Object a(Context context, Object requestData) {
        return requestData;
    }
}
