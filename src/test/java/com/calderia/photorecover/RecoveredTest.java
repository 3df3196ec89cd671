/*
 * Covers the three screens that list restored files under RecoveredFiles. Images open into a
 * pager, videos into a chooser with a content URI, and audio rows show a duration read through
 * MediaMetadataRetriever. The video and audio screens extend RecoveredImagesActivity, so open can
 * build any of them and list can find the same recycler_view_files list. Each test writes its own
 * files, and a missing folder must yield an empty list rather than an error.
 */
package com.calderia.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calderia.photorecover.Activities.RecoveredAudiosActivity;
import com.calderia.photorecover.Activities.RecoveredImagesActivity;
import com.calderia.photorecover.Activities.RecoveredVideosActivity;
import com.calderia.photorecover.Activities.ViewRecoveredImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecoveredTest {

    static <T extends RecoveredImagesActivity> T open(Class<T> type) {
        return Media.start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static RecyclerView list(RecoveredImagesActivity screen) {
        return Media.laidOut(screen.findViewById(R.id.recycler_view_files));
    }

    @Test
    public void restoredImagesAreListedAndOpenInThePager() throws Exception {
        Media.file("RecoveredFiles/Photos/a.jpg", 10, 1_000L);
        Media.file("RecoveredFiles/Photos/b.png", 10, 2_000L);
        // A video in the sibling folder must not appear among the images, hence 2 rows, not 3.
        Media.file("RecoveredFiles/Videos/c.mp4", 10, 3_000L);
        RecoveredImagesActivity screen = open(RecoveredImagesActivity.class);
        assertEquals(2, list(screen).getChildCount());
        list(screen).getChildAt(1).performClick();
        Intent pager = shadowOf(screen).getNextStartedActivity();
        // The pager gets the whole list, not just the tapped file.
        assertEquals(2, ((ArrayList<?>) pager.getSerializableExtra("files")).size());
        ViewRecoveredImages images = Media.start(ViewRecoveredImages.class, pager);
        ViewPager view = images.findViewById(R.id.viewPagerMain);
        assertEquals(2, view.getAdapter().getCount());
        // A positive child count shows that pages were instantiated after layout.
        assertTrue(view.getChildCount() > 0);
    }

    @Test
    public void restoredVideoOpensInAViewerChooser() throws Exception {
        // Clears cached FileProvider roots left by earlier tests before this screen builds its
        // URI.
        Media.forgetFileProviderRoots();
        Media.file("RecoveredFiles/Videos/c.mp4", 10, 3_000L);
        RecoveredVideosActivity screen = open(RecoveredVideosActivity.class);
        list(screen).getChildAt(0).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", view.getType());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void restoredAudioIsListedWithItsDuration() throws Exception {
        File song = Media.file("RecoveredFiles/Audios/song.mp3", 10, 3_000L);
        // The shadow retriever answers for a data source registered under the file's URI; the row
        // must show the value formatted.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(song)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "83000");
        RecyclerView rows = list(open(RecoveredAudiosActivity.class));
        assertEquals("song.mp3", ((TextView) rows.getChildAt(0).findViewById(R.id.audioName)).getText().toString());
        // 83000 ms is 83 s, that is 1 minute 23 seconds, shown as 01:23.
        assertEquals("01:23", ((TextView) rows.getChildAt(0).findViewById(R.id.audioTime)).getText().toString());
    }

    @Test
    public void restoredAudioWithoutReadableDurationIsListedWithoutTime() throws Exception {
        Media.file("RecoveredFiles/Audios/memo.m4a", 10, 3_000L);
        File broken = Media.file("RecoveredFiles/Audios/broken.mp3", 10, 2_000L);
        // The broken file makes the retriever throw, and memo.m4a has no metadata registered at
        // all.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(broken)),
                new IllegalArgumentException());
        RecyclerView rows = list(open(RecoveredAudiosActivity.class));
        // Neither failure drops its file from the list.
        assertEquals(2, rows.getChildCount());
        assertEquals("", ((TextView) rows.getChildAt(0).findViewById(R.id.audioTime)).getText().toString());
        // Both rows show an empty time, whichever order they come in.
        assertEquals("", ((TextView) rows.getChildAt(1).findViewById(R.id.audioTime)).getText().toString());
    }

    @Test
    public void missingRestoreFolderShowsEmptyList() {
        // No RecoveredFiles/Audios folder exists here, so the adapter must report zero items.
        assertEquals(0, list(open(RecoveredAudiosActivity.class)).getAdapter().getItemCount());
    }
}
