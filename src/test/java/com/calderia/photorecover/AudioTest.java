/*
 * Drives the audio list screen for one scanned folder through restore, select-all delete, an
 * empty-selection delete and a row tap. Each test starts from the same fixture: two files in
 * Music, with song newer than memo. A scan of kind 2 fills ScanImagesActivty.audioFolders, and
 * AudioActivity then opens on folder 0. Background tasks run in place and Media.next idles the
 * main looper, so copies, deletes and the next started screen can be checked right after each
 * click.
 */
package com.calderia.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.Activities.AudioActivity;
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
public class AudioTest {
    File song, memo;
    AudioActivity audio;

    @Before
    public void scanned() throws Exception {
        // Set before any screen starts, so the scan's background work finishes inside Media.start.
        Media.runTasksInPlace();
        // song's later modified time puts it in row 0 and memo in row 1, which the restore and tap
        // tests rely on.
        song = Media.file("Music/song.mp3", 3_000, 2_000_000L);
        memo = Media.file("Music/memo.m4a", 1_000, 1_000_000L);
        Media.scan(2);
        audio = Media.start(AudioActivity.class, new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class).putExtra("value", 0));
    }

    @Test
    public void restoreCopiesCheckedFileAndShowsResult() {
        RecyclerView list = Media.laidOut(audio.recyclerView);
        // Row 1 is memo.m4a, so only memo is checked and song must stay out of the restore folder.
        list.getChildAt(1).findViewById(R.id.cbSelect).performClick();
        audio.findViewById(R.id.btnRestore).performClick();
        Intent result = Media.next(audio);
        File folder = new File(Environment.getExternalStorageDirectory(), "RecoveredFiles/Audios");
        assertTrue(new File(folder, "memo.m4a").exists());
        assertFalse(new File(folder, "song.mp3").exists());
        assertEquals(RestoreResultActivity.class.getName(), result.getComponent().getClassName());
        // Type 2 is the same kind number the scan used for audio, and value 1 matches the one
        // checked file.
        assertEquals(2, result.getIntExtra("type", -1));
        assertEquals(1, result.getIntExtra("value", -1));
    }

    @Test
    public void selectAllThenDeleteRemovesFilesFromStorageListAndFolder() {
        audio.selectAllBox.setChecked(true);
        audio.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Media.next(audio);
        assertFalse(song.exists() || memo.exists());
        assertEquals(0, audio.items.size());
        // The delete must also empty the shared folder list filled by the scan, not only this
        // screen's items.
        assertEquals(0, ScanImagesActivty.audioFolders.get(0).audios.size());
    }

    @Test
    public void nothingSelectedShowsToast() {
        // Nothing is checked, yet the confirm dialog still opens; the refusal comes as a toast
        // after confirming, and song.mp3 stays.
        audio.findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Media.next(audio);
        assertEquals(audio.getString(R.string.can_not_process), ShadowToast.getTextOfLatestToast());
        assertTrue(song.exists());
    }

    @Test
    public void tapOpensChooserForContentUri() throws Exception {
        // The content URI is built by FileProvider, whose cached root from an earlier test would
        // point at another storage directory.
        Media.forgetFileProviderRoots();
        Media.laidOut(audio.recyclerView).getChildAt(0).findViewById(R.id.album_card).performClick();
        Intent chooser = shadowOf(audio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", view.getData().getScheme());
        assertEquals("audio/*", view.getType());
        assertTrue(view.getData().getPath().endsWith("Music/song.mp3"));
    }
}
