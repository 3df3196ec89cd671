package app.photos;

import com.calderia.photorecover.Activities.MainActivity;

/**
 * Gets the consent request's result and hands it on to the banner callback.
 */
public final class MainRequestHolder implements f6.d_2 {
	public final MainActivity activity;

	public MainRequestHolder(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		new MainPermissionCallback(activity).a();
	}
}
