/*
 * Holds one notification action: its title, pending intent, icon, extras bundle and flags. The
 * constructor always builds the icon from the common_full_open_on_phone drawable.
 */
package d0;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.calderia.photorecover.R;

public final class k_2 {

    public PendingIntent k;
    public CharSequence j;
    public boolean e;
    public final boolean h;

    public IconCompat b;
    @Deprecated
    public int i;

    public final Bundle a;
    public boolean l;
    public final s_2[] c;
    public final s_2[] d;

    public boolean f;
    public final int g = 0;

    public k_2(CharSequence title, PendingIntent intent) {
        IconCompat icon = IconCompat.b("", R.drawable.common_full_open_on_phone);
        Bundle extras = new Bundle();
        this.f = true;
        this.b = icon;
        int iconType = icon.a;
        // A type of -1 is resolved from icon.b through IconCompat.a_2.c, but only on API 23 and
        // later.
        if (iconType == -1 && Build.VERSION.SDK_INT >= 23) {
            iconType = IconCompat.a_2.c(icon.b);
        }
        // Only for type 2 is the icon's c() value kept in the deprecated int field i.
        if (iconType == 2) {
            this.i = icon.c();
        }
        this.j = m_2.b(title);
        this.k = intent;
        this.a = extras;
        this.c = null;
        this.d = null;
        this.e = true;
        this.f = true;
        this.h = false;
        this.l = false;
    }

    public final IconCompat a() {
        // Rebuilds the icon from i only when the icon is null and i is nonzero; otherwise it
        // returns the stored icon, which may be null.
        if (this.b == null) {
            int resId = this.i;
            if (resId != 0) {
                this.b = IconCompat.b("", resId);
            }
        }
        return this.b;
    }
}
