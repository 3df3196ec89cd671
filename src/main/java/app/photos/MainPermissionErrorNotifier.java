/*
 * Behaves the same as MainPermissionErrorListener: any Dexter permission request error only shows
 * a short "Error occurred!" toast on the application context.
 */
package app.photos;

import android.widget.Toast;

import com.calderia.photorecover.Activities.MainActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class MainPermissionErrorNotifier implements PermissionRequestErrorListener {
    public MainPermissionErrorNotifier(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onError(DexterError dexterError) {
        Toast.makeText(activity.getApplicationContext(), "Error occurred!", Toast.LENGTH_SHORT).show();
    }
}
