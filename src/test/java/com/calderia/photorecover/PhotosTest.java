/*
 * Checks PhotosActivity on one scanned camera folder: the size filter buttons, restoring a tapped
 * photo and reading the result screen, select-all delete behind a confirm dialog, the
 * empty-selection toast, and a photo removed between scan and restore. The fixture makes three
 * files in DCIM/Camera. Their sizes put each under exactly one filter, and their times order them
 * small, medium, large, newest first. Scan kind 0 fills ScanImagesActivty.folders, and the screen
 * opens folder 0.
 */
package com.calderia.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.Activities.PhotosActivity;
import com.calderia.photorecover.Activities.RestoreResultActivity;
import com.calderia.photorecover.Activities.ScanImagesActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    File small, medium, large;
    PhotosActivity photos;

    @Before
    public void scanned() throws Exception {
        Media.runTasksInPlace();
        // The sizes are picked so each file lands in one filter only, and the times make small the
        // newest.
        small = Media.file("DCIM/Camera/small.jpg", 5_000, 3_000_000L);
        medium = Media.file("DCIM/Camera/medium.jpg", 10_001, 2_000_000L);
        large = Media.file("DCIM/Camera/large.png", 2_048_001, 1_000_000L);
        Media.scan(0);
        photos = Media.start(PhotosActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhotosActivity.class).putExtra("value", 0));
    }

    /**
     * Names of the shown photos in display order, joined by single spaces; an empty grid gives the
     * empty string.
     */
    String shown() {
        StringBuilder names = new StringBuilder();
        for (model.PhotoItem photo : photos.displayedPhotos) {
            names.append(new File(photo.path).getName()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void sizeFiltersShowTheirFiles() {
        photos.findViewById(R.id.btnIcons).performClick();
        assertEquals("small.jpg", shown());
        photos.findViewById(R.id.btnMedium).performClick();
        assertEquals("medium.jpg", shown());
        photos.findViewById(R.id.btnLarge).performClick();
        assertEquals("large.png", shown());
        photos.findViewById(R.id.btnAll).performClick();
        // All lists the three files newest first, by times 3_000_000, 2_000_000 and 1_000_000.
        assertEquals("small.jpg medium.jpg large.png", shown());
    }

    /** A folder index past the scanned folders (say, after the process was restarted) leaves the grid empty on filters too. */
    @Test
    public void sizeFilterOnAMissingFolderShowsNothing() {
        // Only one folder was scanned, so index 5 has no folder behind it.
        photos = Media.start(PhotosActivity.class, new Intent(RuntimeEnvironment.getApplication(), PhotosActivity.class).putExtra("value", 5));
        // A filter click must not fail on the missing folder and must leave nothing shown.
        photos.findViewById(R.id.btnMedium).performClick();
        assertEquals("", shown());
    }

    @Test
    public void restoreCopiesTheTappedPhotoAndShowsTheCount() {
        RecyclerView grid = Media.laidOut(photos.findViewById(R.id.gv_folder));
        // Row 1 is medium.jpg, the second newest; tapping the row itself selects it.
        grid.getChildAt(1).performClick();
        photos.findViewById(R.id.btnRestore).performClick();
        Intent result = Media.next(photos);
        assertTrue(new File(Environment.getExternalStorageDirectory(), "RecoveredFiles/Photos/medium.jpg").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "RecoveredFiles/Photos/small.jpg").exists());
        assertEquals(0, result.getIntExtra("type", -1));
        // The result intent is started by hand to read what the result screen shows for it.
        RestoreResultActivity screen = Media.start(RestoreResultActivity.class, result);
        assertEquals("1", ((TextView) screen.findViewById(R.id.tvStatus)).getText().toString());
        // The path line shows the restore folder relative to the storage root.
        assertEquals("File Restored to\n/RecoveredFiles/Photos", ((TextView) screen.findViewById(R.id.tvPath)).getText().toString());
    }

    @Test
    public void selectAllThenDeleteRemovesFilesAfterConfirming() {
        photos.selectAllCheckBox.setChecked(true);
        photos.findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Opening the dialog removes nothing yet; all three photos remain until the positive
        // button is pressed.
        assertEquals(3, photos.displayedPhotos.size());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Media.next(photos);
        assertFalse(small.exists() || medium.exists() || large.exists());
        assertEquals(0, photos.displayedPhotos.size());
        assertEquals(0, ScanImagesActivty.folders.get(0).images.size());
        // Select-all is unchecked once the grid is empty.
        assertFalse(photos.selectAllCheckBox.isChecked());
    }

    @Test
    public void nothingSelectedShowsToast() {
        photos.findViewById(R.id.btnRestore).performClick();
        assertEquals(photos.getString(R.string.can_not_process), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoGoneBeforeRestoreSendsBackToScan() {
        photos.selectAllCheckBox.setChecked(true);
        // large.png disappears after selection but before restore.
        large.delete();
        photos.findViewById(R.id.btnRestore).performClick();
        Intent back = Media.next(photos);
        assertEquals(ScanImagesActivty.class.getName(), back.getComponent().getClassName());
        assertEquals(photos.getString(R.string.FileDeletedBeforeScan), ShadowToast.getTextOfLatestToast());
        // small.jpg, still present and first in order, is not copied either, so no partial restore
        // of the earlier files is left.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "RecoveredFiles/Photos/small.jpg").exists());
    }
}
