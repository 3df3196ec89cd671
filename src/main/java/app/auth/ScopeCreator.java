package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * Creates Scope objects.
 */
public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int r = l4.b_2.r(parcel);
        String scopeUri = null;
        int version = 0;
        // Field 1 holds the version, field 2 the scope URI; other fields are skipped.
        while (parcel.dataPosition() < r) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == '\u0001') {
                version = l4.b_2.n(parcel, header);
            } else if (c != '\u0002') {
                l4.b_2.q(parcel, header);
            } else {
                scopeUri = l4.b_2.e(parcel, header);
            }
        }
        l4.b_2.j(parcel, r);
        return new Scope(version, scopeUri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
