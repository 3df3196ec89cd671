/*
 * When consentInformation.a() holds, loads the main activity's banner ad; otherwise it does
 * nothing.
 */
package app.photos;

import com.calderia.photorecover.Activities.MainActivity;

public final class MainPermissionCallback implements f6.b_2.a_2 {
	public final MainActivity activity;

	public MainPermissionCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		if (activity.consentInformation.a()) {
			activity.loadBannerAd();
		}
	}
}
