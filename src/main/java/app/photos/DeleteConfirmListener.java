/*
 * Reads the selection from activity.galleryAdapter, removes each file that was deleted from
 * activity.scannedItems, then refreshes the grid once.
 */
package app.photos;

import android.content.DialogInterface;

import com.calderia.photorecover.Activities.RestoredScannerActivity;

import models.ScannedFile;

/**
 * "Yes" of the delete dialog: deletes the selected files from storage and from the grid.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final RestoredScannerActivity activity;

    public DeleteConfirmListener(RestoredScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // getSelected returns a fresh list, so removing from scannedItems inside this loop is
        // allowed.
        for (ScannedFile file : activity.galleryAdapter.getSelected()) {
            // A file that can't be deleted stays in the list and stays selected.
            if (file.file.delete()) {
                activity.scannedItems.remove(file);
            }
        }
        activity.galleryAdapter.notifyDataSetChanged();
    }
}
