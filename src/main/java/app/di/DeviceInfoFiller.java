/*
 * Holds six device and network values set at construction and writes them into the Bundle passed
 * to fillBundle. The network state goes under a nested device/network bundle, and the carrier and
 * call count go to ef1 helpers along with a flag computed from each.
 */
package app.di;

import android.os.Bundle;
import android.text.TextUtils;

public final class DeviceInfoFiller implements x91 {
    public final int secondaryCode;
    public final int primaryCode;
    public final int networkState;
    public final String carrier;
    public final boolean networkMetered;
    public final int callCount;

    public DeviceInfoFiller(String carrier, int callCount, int primaryCode, int secondaryCode, boolean networkMetered, int networkState) {
        this.carrier = carrier;
        this.callCount = callCount;
        this.primaryCode = primaryCode;
        this.secondaryCode = secondaryCode;
        this.networkMetered = networkMetered;
        this.networkState = networkState;
    }

    @Override
    public final void fillBundle(Object obj) {
        Bundle bundle = (Bundle) obj;
        // The result of ef1.a is put back under the same key so the nested bundle is attached to
        // its parent. The network bundle is handled the same way one level down.
        Bundle deviceBundle = ef1.a(bundle, "device");
        bundle.putBundle("device", deviceBundle);
        Bundle networkBundle = ef1.a(deviceBundle, "network");
        deviceBundle.putBundle("network", networkBundle);
        networkBundle.putInt("active_network_state", this.networkState);
        networkBundle.putBoolean("active_network_metered", this.networkMetered);
        // true ^ x equals !x, so the flag is false for a null or empty carrier and true for any
        // other text.
        boolean hasCarrier = true ^ TextUtils.isEmpty(this.carrier);
        ef1.e(bundle, "carrier", this.carrier, hasCarrier);
        // The flag is false only for -2: a count of -2 gives false, while 0 or 5 give true.
        ef1.d(bundle, "cnt", this.callCount, true ^ (this.callCount == -2));
        bundle.putInt("", this.primaryCode);
        bundle.putInt("", this.secondaryCode);
    }
}
