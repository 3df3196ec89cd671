/*
 * Parcelable holding an enabled flag and a binder, written under field ids 1 and 2, which are the
 * ids AppEventParcelCreator matches when reading it back.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import l4.a_2;

public final class AppEventParcel extends a_2 {
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();
    public final boolean enabled;
    public final IBinder binder;

    @Override
    public final void writeToParcel(Parcel out, int i) {
        int header = z.d_2.v(out, 20293);
        z.d_2.g(out, 1, this.enabled);
        z.d_2.k(out, 2, this.binder);
        z.d_2.J(out, header);
    }

    public AppEventParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }
}
