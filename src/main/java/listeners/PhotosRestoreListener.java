/*
 * Starts a DeleteTask in restore mode over the selected photos' paths and reacts to its status
 * string on the main thread. Success opens the result screen, Er1 sends the user back to a fresh
 * scan, and any other value only clears the selection.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calderia.photorecover.Activities.PhotosActivity;
import com.calderia.photorecover.Activities.RestoreResultActivity;
import com.calderia.photorecover.Activities.ScanImagesActivty;
import com.calderia.photorecover.R;

import java.util.ArrayList;

import app.tasks.DeleteTask;
import model.PhotoItem;

/**
 * Copies the selected photos into the photo restore folder, then shows the result screen.
 */
public final class PhotosRestoreListener implements View.OnClickListener {
    public final PhotosActivity activity;

    public PhotosRestoreListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<PhotoItem> photos = activity.adapter.getSelectedItems();
        if (photos.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.can_not_process), Toast.LENGTH_LONG).show();
            return;
        }
        DeleteTask task = new DeleteTask(activity, false, result -> {
            if (result.isEmpty()) {
                Intent intent = new Intent(activity, RestoreResultActivity.class);
                // The number of selected photos. With an empty result, every one of them was
                // copied.
                intent.putExtra("value", photos.size());
                intent.putExtra("type", 0);
                activity.startActivity(intent);
            } else if (result.equals("Er1")) {
                Toast.makeText(activity, activity.getString(R.string.FileDeletedBeforeScan), Toast.LENGTH_LONG).show();
                // The scan intent carries no position extra, so ScanImagesActivty scans for
                // photos, its default kind.
                Intent scan = new Intent(activity.getApplicationContext(), ScanImagesActivty.class);
                scan.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(scan);
            }
            // Runs for every result, so the selection is cleared even after a failed copy.
            activity.selectAllCheckBox.setChecked(false);
            activity.adapter.clearSelection();
        });
        for (PhotoItem photo : photos) {
            task.paths.add(photo.path);
        }
        task.execute();
    }
}
