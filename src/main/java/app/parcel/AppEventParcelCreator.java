/*
 * Rebuilds an AppEventParcel by reading headers until the data position reaches the end value,
 * taking id 1 as the flag and id 2 as the binder.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import l4.b_2;

public final class AppEventParcelCreator implements Parcelable.Creator{
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.r(parcel);
        // These defaults, false and null, are kept when a field is absent; if an id appears twice,
        // the later value wins.
        boolean enabled = false;
        IBinder iBinder = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if(fieldId != 1) {
                if(fieldId != 2) {
                    // Any id other than 1 or 2 is handed to b_2.q with its header, and the loop
                    // goes on.
                    b_2.q(parcel, header);
                } else {
                    iBinder = b_2.m(parcel, header);
                }
            } else {
                enabled = b_2.k(parcel, header);
            }
        }
        b_2.j(parcel, end);
        return new AppEventParcel(enabled, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the requested length with every entry null.
        return new AppEventParcel[i];
    }
}
