// Stand-in for the consent SDK (not served here): plain, offline, only the members the app calls.
package x4;

import android.content.Context;

/** Entry point. */
public final class w_2 {
    public static w_2 m(Context context) {
        return new w_2();
    }

    /** The consent information. */
    public i1_2 n() {
        return new i1_2();
    }
}
