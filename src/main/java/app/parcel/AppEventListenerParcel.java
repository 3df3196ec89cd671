/*
 * Parcelable carrying an enabled flag, an optional listener interface and a second binder. The
 * constructor turns the listener's raw binder into an interface, and writeToParcel writes it back
 * out as a binder under field id 2, with the flag under id 1 and the other binder under id 3.
 */
package app.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import l4.a_2;

import r3.o0_2;
import r3.q0_2;
import r3.r0_2;

@Deprecated
public final class AppEventListenerParcel extends a_2 {
    public final static Parcelable.Creator<AppEventListenerParcel> CREATOR = new AppEventListenerParcelCreator();
    public final r0_2 listener;
    public final boolean enabled;
    public final IBinder binder;

    public AppEventListenerParcel(boolean enabled, IBinder listenerBinder, IBinder binder) {
        this.enabled = enabled;
        r0_2 listenerInterface = null;
        // A null binder leaves listener null, and writeToParcel then writes a null binder in its
        // place.
        if(listenerBinder != null) {
            int i = q0_2.i;
            // Use the local interface when the binder lives in this process, otherwise wrap it in a proxy
            IInterface iInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if(iInterface instanceof r0_2) {
                listenerInterface = (r0_2) iInterface;
            } else {
                listenerInterface = new o0_2(listenerBinder);
            }
        }
        this.listener = listenerInterface;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned by the opening call is handed to the closing call at the end, so the
        // three fields written in between sit between that pair.
        int v = z.d_2.v(parcel, 20293);
        z.d_2.g(parcel, 1, this.enabled);
        r0_2 listener = this.listener;
        z.d_2.k(parcel, 2, listener == null ? null : listener.asBinder());
        z.d_2.k(parcel, 3, this.binder);
        z.d_2.J(parcel, v);
    }
}
