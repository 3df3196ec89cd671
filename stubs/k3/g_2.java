// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package k3;

import android.content.Context;

/** The banner view the app creates. */
public class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
