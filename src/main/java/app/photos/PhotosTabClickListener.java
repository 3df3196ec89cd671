/*
 * Click handler that applies size filter 4 on the photos activity, the highest value any of these
 * handlers passes.
 */
package app.photos;

import android.view.View;

import com.calderia.photorecover.Activities.PhotosActivity;

public final class PhotosTabClickListener implements View.OnClickListener {

    public PhotosTabClickListener(PhotosActivity activity) {
        this.activity = activity;
    }

    public final PhotosActivity activity;

    @Override
    public final void onClick(View v) {
        this.activity.applySizeFilter(4);
    }
}
