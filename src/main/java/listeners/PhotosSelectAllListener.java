/*
 * Reacts to the box in both directions, including when code unchecks it, as the delete and restore
 * listeners do. Checking sets checked on every PhotoItem in adapter.items.
 */
package listeners;

import android.widget.CompoundButton;

import com.calderia.photorecover.Activities.PhotosActivity;

import app.gallery.PhotoAdapter;
import model.PhotoItem;

/**
 * The select-all box: checking selects every shown photo, unchecking clears the selection.
 */
public final class PhotosSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final PhotosActivity activity;

    public PhotosSelectAllListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        PhotoAdapter adapter = activity.adapter;
        if (!checked) {
            adapter.clearSelection();
        } else {
            for (PhotoItem photo : adapter.items) {
                photo.checked = true;
            }
            // One refresh after all the flags are set, rather than one per photo.
            adapter.notifyDataSetChanged();
        }
    }
}
