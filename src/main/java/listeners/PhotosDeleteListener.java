/*
 * onClick only shows a confirmation dialog, and delete() runs from its Ok button. delete()
 * snapshots the selection and starts a DeleteTask in delete mode. When the task finishes, it
 * removes the same PhotoItem objects from the screen's list and the static folder, then clears the
 * selection.
 */
package listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calderia.photorecover.Activities.PhotosActivity;
import com.calderia.photorecover.Activities.ScanImagesActivty;
import com.calderia.photorecover.R;

import java.util.ArrayList;

import app.photos.NoOpClickListener;
import app.tasks.DeleteTask;
import model.PhotoItem;

/**
 * Asks first, then deletes the selected photos from storage, the grid and their folder.
 */
public final class PhotosDeleteListener implements View.OnClickListener {
    public final PhotosActivity activity;

    public PhotosDeleteListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.delete_title));
        builder.setMessage(activity.getString(R.string.delete_bdy));
        builder.setPositiveButton("Ok", (dialog, which) -> delete());
        builder.setNegativeButton("Cancel", NoOpClickListener.INSTANCE);
        builder.create().show();
    }

    public final void delete() {
        ArrayList<PhotoItem> photos = activity.adapter.getSelectedItems();
        // With nothing selected, a toast is shown and no task is started.
        if (photos.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.can_not_process), Toast.LENGTH_LONG).show();
            return;
        }
        DeleteTask task = new DeleteTask(activity, true, result -> {
            // PhotoItem has no equals, so removeAll drops exactly these objects. In delete mode
            // DeleteTask always returns an empty string, so the result is not checked.
            activity.displayedPhotos.removeAll(photos);
            // selectedFolderIndex must still point at the folder in ScanImagesActivty.folders that
            // these photos came from.
            ScanImagesActivty.folders.get(activity.selectedFolderIndex).images.removeAll(photos);
            activity.selectAllCheckBox.setChecked(false);
            activity.adapter.clearSelection();
        });
        for (PhotoItem photo : photos) {
            task.paths.add(photo.path);
        }
        task.execute();
    }
}
