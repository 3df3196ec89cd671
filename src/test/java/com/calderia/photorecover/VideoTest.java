/*
 * Robolectric tests of the video screen, each starting from a scanned fake storage with one photo
 * and two mp4 files and an opened VideoActivity. A test drives the select-all box, a row checkbox
 * or card, or the restore and delete buttons. It then checks the files on disk, the screen's items
 * and the shared ScanImagesActivty.videoFolders list. Media.next gives the intent of the screen
 * started next, and that screen is started too where its text views need checking.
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

import com.calderia.photorecover.Activities.FileInfoActivity;
import com.calderia.photorecover.Activities.RestoreResultActivity;
import com.calderia.photorecover.Activities.ScanImagesActivty;
import com.calderia.photorecover.Activities.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import model.VideoFile;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    File newer, older;
    VideoActivity videos;

    @Before
    public void scanned() throws Exception {
        Media.runTasksInPlace();
        // The photo is part of the scan but never shows on this screen: the item counts below only
        // ever cover the two mp4 files.
        Media.file("Pictures/photo.jpg", 10, 9_000_000L);
        // Row 0 shows newer.mp4 and row 1 shows older.mp4, an order the delete and tap tests
        // depend on.
        newer = Media.file("Movies/newer.mp4", 2_000, 2_000_000L);
        older = Media.file("Movies/older.mp4", 1_000, 1_000_000L);
        Media.scan(1);
        videos = Media.start(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class));
    }

    @Test
    public void selectAllThenRestoreCopiesAndShowsResult() {
        videos.selectAllBox.setChecked(true);
        videos.findViewById(R.id.btnRestore).performClick();
        Intent result = Media.next(videos);
        File folder = new File(Environment.getExternalStorageDirectory(), "RecoveredFiles/Videos");
        assertTrue(new File(folder, "newer.mp4").exists() && new File(folder, "older.mp4").exists());
        assertEquals(RestoreResultActivity.class.getName(), result.getComponent().getClassName());
        RestoreResultActivity screen = Media.start(RestoreResultActivity.class, result);
        // The status view shows the number of restored files, here the 2 picked by select-all.
        assertEquals("2", ((TextView) screen.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("File Restored to\n/RecoveredFiles/Videos", ((TextView) screen.findViewById(R.id.tvPath)).getText().toString());
        // A finished restore leaves the select-all box unchecked.
        assertFalse(videos.selectAllBox.isChecked());
    }

    @Test
    public void deleteRemovesCheckedVideoFromStorageAndLists() {
        RecyclerView list = Media.laidOut(videos.recyclerView);
        // Checks only row 0, which is newer.mp4.
        list.getChildAt(0).findViewById(R.id.cbSelected).performClick();
        videos.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Media.next(videos);
        assertFalse(newer.exists());
        assertTrue(older.exists());
        // The deletion reaches both the screen's items and the shared folder list, so each shrinks
        // from 2 to 1.
        assertEquals(1, videos.items.size());
        assertEquals(older.getPath(), ScanImagesActivty.videoFolders.get(0).videos.get(0).path);
        assertEquals(1, ScanImagesActivty.videoFolders.get(0).videos.size());
    }

    @Test
    public void deleteWithOneVideoAlreadyGoneRemovesTheRest() {
        videos.selectAllBox.setChecked(true);
        // Deleted after selection, so the screen still lists it; the delete must skip it and still
        // remove newer.mp4.
        older.delete();
        videos.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Media.next(videos);
        assertFalse(newer.exists());
        assertEquals(0, videos.items.size());
        assertEquals(0, ScanImagesActivty.videoFolders.get(0).videos.size());
    }

    @Test
    public void videoGoneBeforeRestoreSendsBackToScan() {
        videos.selectAllBox.setChecked(true);
        // This is the same missing file as in the delete test, but restore gives up and returns to
        // the scan screen with a toast.
        older.delete();
        videos.findViewById(R.id.btnRestore).performClick();
        Intent back = Media.next(videos);
        assertEquals(ScanImagesActivty.class.getName(), back.getComponent().getClassName());
        assertEquals(videos.getString(R.string.FileDeletedBeforeScan), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensFileInfo() {
        Media.laidOut(videos.recyclerView).getChildAt(1).findViewById(R.id.album_card).performClick();
        Intent info = Media.next(videos);
        // The tapped row's VideoFile travels in the intent under the key ojectVideo.
        assertEquals(older.getPath(), ((VideoFile) info.getSerializableExtra("ojectVideo")).path);
        FileInfoActivity screen = Media.start(FileInfoActivity.class, info);
        assertEquals("Name: older.mp4", ((TextView) screen.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Folder: " + older.getParent(), ((TextView) screen.findViewById(R.id.tvFolder)).getText().toString());
        // The type is the file extension without its dot.
        assertEquals("Type: mp4", ((TextView) screen.findViewById(R.id.tvType)).getText().toString());
    }
}
