/*
 * Tests the grid scanners that cover the whole storage rather than one folder. ScannerActivity
 * lists every photo, video and audio file and restores the checked ones into RecoveredFiles by
 * kind. RestoredScannerActivity lists only what is already under RecoveredFiles and deletes
 * checked files after a confirm. grid lays out the shared gvGallery view so its cells exist, and
 * tasks run in place so each list is full once the screen starts.
 */
package com.calderia.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;

import com.calderia.photorecover.Activities.RestoredScannerActivity;
import com.calderia.photorecover.Activities.ScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {
    @Before
    public void inPlace() {
        Media.runTasksInPlace();
    }

    /**
     * Same sizing as Media.laidOut, for a GridView: all cells of these small sets are created, and
     * child i is item i.
     */
    static GridView grid(android.app.Activity screen) {
        GridView grid = screen.findViewById(R.id.gvGallery);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        return grid;
    }

    @Test
    public void scannerListsMediaAndRestoresTheSelectedOnes() throws Exception {
        Media.file("DCIM/a.jpg", 10, 1_000L);
        Media.file("Movies/b.mp4", 10, 2_000L);
        Media.file("Music/c.mp3", 10, 3_000L);
        // The PDF is not media and must not be listed, hence 3 items.
        Media.file("Documents/d.pdf", 10, 4_000L);
        ScannerActivity scanner = Media.start(ScannerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScannerActivity.class));
        assertEquals(3, scanner.items.size());
        assertTrue(scanner.getSupportActionBar() != null);
        GridView grid = grid(scanner);
        // Item order is not fixed here, so each cell is checked by its file name, and every cell
        // except a.jpg's is tapped.
        for (int i = 0; i < 3; i++) {
            String name = scanner.items.get(i).file.getName();
            if (!name.equals("a.jpg")) {
                grid.getChildAt(i).performClick();
            }
        }
        assertEquals(2, scanner.adapter.getSelected().size());
        // The restore action sits in the options menu, so it is clicked through the shadow rather
        // than through a view.
        shadowOf(scanner).clickMenuItem(R.id.action_restore);
        Media.next(scanner);
        File root = new File(Environment.getExternalStorageDirectory(), "RecoveredFiles");
        // Each file goes into the folder for its kind: Videos for .mp4 and Audios for .mp3.
        assertTrue(new File(root, "Videos/b.mp4").exists() && new File(root, "Audios/c.mp3").exists());
        assertFalse(new File(root, "Photos/a.jpg").exists());
        // The selection is cleared after restoring.
        assertEquals(0, scanner.adapter.getSelected().size());
    }

    @Test
    public void restoredScannerListsRestoredFilesAndDeletesOnYes() throws Exception {
        File kept = Media.file("RecoveredFiles/Photos/a.jpg", 10, 1_000L);
        File gone = Media.file("RecoveredFiles/Audios/c.mp3", 10, 3_000L);
        // A music file outside RecoveredFiles must not be listed.
        Media.file("Music/not-restored.mp3", 10, 3_000L);
        RestoredScannerActivity screen = Media.start(RestoredScannerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestoredScannerActivity.class));
        assertEquals(2, screen.scannedItems.size());
        // Picks whichever cell holds c.mp3, since the two files may come in either order.
        grid(screen).getChildAt(screen.scannedItems.get(0).file.equals(gone) ? 0 : 1).performClick();
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Media.next(screen);
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        // Only the deleted file leaves the list.
        assertEquals(1, screen.scannedItems.size());
    }
}
