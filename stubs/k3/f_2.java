// Stand-in for the ad SDK (not served here): plain, offline, only the members the app calls.
package k3;

import android.content.Context;

/** A banner size, in dp. */
public class f_2 {
    public final int width;

    private f_2(int width) {
        this.width = width;
    }

    /** The adaptive banner size for the given width in dp. */
    public static f_2 a(Context context, int width) {
        // Keeps only the width, no height.
        return new f_2(width);
    }
}
