/*
 * Click handler that applies size filter 3 on the photos activity; the other handlers here pass 1,
 * 2 and 4.
 */
package app.photos;

import android.view.View;

import com.calderia.photorecover.Activities.PhotosActivity;

public final class PhotosFilterClickListener implements View.OnClickListener {
	public final PhotosActivity activity;
	
	public PhotosFilterClickListener(PhotosActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.applySizeFilter(3);
	}
}
