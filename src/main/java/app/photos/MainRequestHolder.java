package app.photos;

import com.calderia.photorecover.Activities.MainActivity;

/**
 * Holds the activity and adds no behaviour of its own.
 */
public final class MainRequestHolder implements f6.d_2 {
	public final MainActivity activity;

	public MainRequestHolder(MainActivity activity) {
		this.activity = activity;
	}
}
