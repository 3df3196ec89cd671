/*
 * Runs the scan screen for each media kind (0 photos, 1 videos, 2 audio) over the same small tree
 * and follows the flow it starts: scan, album list, then the list screen of one folder. make puts
 * two files in DCIM/a and a newer one in .hidden/b with the kind's extension. It also adds a text
 * file that no scan should pick up, so every scan finds exactly two folders. Results live in
 * static lists on ScanImagesActivty, which the later screens read; the last two tests cover
 * rebinding an album row and a scan that finds nothing.
 */
package com.calderia.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.Activities.AlbumAudioActivity;
import com.calderia.photorecover.Activities.AlbumPhotoActivity;
import com.calderia.photorecover.Activities.AlbumVideoActivity;
import com.calderia.photorecover.Activities.AudioActivity;
import com.calderia.photorecover.Activities.NoFileActiviy;
import com.calderia.photorecover.Activities.PhotosActivity;
import com.calderia.photorecover.Activities.ScanImagesActivty;
import com.calderia.photorecover.Activities.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    File olderA, newerA, newestB;

    @Before
    public void files() throws Exception {
        Media.runTasksInPlace();
    }

    void make(String ext) throws Exception {
        olderA = Media.file("DCIM/a/one." + ext, 10, 1_000_000L);
        newerA = Media.file("DCIM/a/two." + ext, 10, 2_000_000L);
        // A dot-named folder is still scanned, and because it holds the newest file it sorts
        // first.
        newestB = Media.file(".hidden/b/three." + ext, 10, 3_000_000L);
        // Not media, so it must not make a third folder.
        Media.file("Download/notes.txt", 10, 4_000_000L);
    }

    /** Scans for one kind, checks the album screen opens, and taps its first row. */
    Intent scanAndOpenFirstAlbum(int position, Class<?> albums) {
        Intent scan = new Intent(RuntimeEnvironment.getApplication(), ScanImagesActivty.class).putExtra("position", position);
        ScanImagesActivty scanner = Media.start(ScanImagesActivty.class, scan);
        // The scan screen starts the album screen by itself once its work is done.
        Intent next = Media.next(scanner);
        assertEquals(albums.getName(), next.getComponent().getClassName());
        android.app.Activity album = Media.start(albums.asSubclass(android.app.Activity.class), next);
        RecyclerView list = Media.laidOut(album.findViewById(R.id.recycler_view_album));
        // One row per folder: b and a.
        assertEquals(2, list.getChildCount());
        // Row 0 is the folder holding the newest file.
        list.getChildAt(0).performClick();
        return Media.next(album);
    }

    @Test
    public void photosScanListsTwoAlbumsNewestFirstAndOpensOne() throws Exception {
        make("jpg");
        Intent open = scanAndOpenFirstAlbum(0, AlbumPhotoActivity.class);
        assertEquals(2, ScanImagesActivty.folders.size());
        // Folders are ordered by their newest file: b at 3_000_000 comes before a at 2_000_000.
        assertEquals(newestB.getPath(), ScanImagesActivty.folders.get(0).images.get(0).path);
        // Inside a, two.* at 2_000_000 comes before one.* at 1_000_000.
        assertEquals(newerA.getPath(), ScanImagesActivty.folders.get(1).images.get(0).path);
        assertEquals(PhotosActivity.class.getName(), open.getComponent().getClassName());
        PhotosActivity photos = Media.start(PhotosActivity.class, open);
        assertEquals(1, photos.displayedPhotos.size());
        assertEquals(newestB.getPath(), photos.displayedPhotos.get(0).path);
    }

    @Test
    public void videosScanListsTwoAlbumsAndOpensOne() throws Exception {
        make("mp4");
        Intent open = scanAndOpenFirstAlbum(1, AlbumVideoActivity.class);
        assertEquals(2, ScanImagesActivty.videoFolders.size());
        assertEquals(2, ScanImagesActivty.videoFolders.get(1).videos.size());
        // value is overridden to 1 to open folder a, the one with two videos, instead of the
        // tapped row's folder.
        VideoActivity videos = Media.start(VideoActivity.class, open.putExtra("value", 1));
        assertEquals(newerA.getPath(), videos.items.get(0).path);
        // Newest first within the folder.
        assertEquals(olderA.getPath(), videos.items.get(1).path);
    }

    @Test
    public void audioScanListsTwoAlbumsAndOpensOne() throws Exception {
        make("mp3");
        Intent open = scanAndOpenFirstAlbum(2, AlbumAudioActivity.class);
        assertEquals(AudioActivity.class.getName(), open.getComponent().getClassName());
        AudioActivity audio = Media.start(AudioActivity.class, open);
        assertEquals(newestB.getPath(), audio.items.get(0).path);
        assertEquals(2, ScanImagesActivty.audioFolders.get(1).audios.size());
    }

    @Test
    public void audioAlbumRowBoundAgainKeepsOneSpacing() throws Exception {
        make("mp3");
        Media.scan(2);
        AlbumAudioActivity albums = Media.start(AlbumAudioActivity.class, new Intent(RuntimeEnvironment.getApplication(), AlbumAudioActivity.class));
        RecyclerView list = Media.laidOut(albums.albumList);
        // Binding the rows a second time is the case under test.
        list.getAdapter().notifyDataSetChanged();
        Media.laidOut(list);
        // Each bind must keep the row's spacing decoration rather than add another, so the count
        // stays 1.
        assertEquals(1, ((RecyclerView) list.getChildAt(0).findViewById(R.id.recycler_view_list)).getItemDecorationCount());
    }

    @Test
    public void emptyStorageOpensNoFileScreen() {
        // No files were made, so the video scan finds nothing.
        ScanImagesActivty scanner = Media.start(ScanImagesActivty.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanImagesActivty.class).putExtra("position", 1));
        assertEquals(NoFileActiviy.class.getName(), Media.next(scanner).getComponent().getClassName());
        // The scan screen closes itself after handing over to the empty screen.
        assertTrue(scanner.isFinishing());
    }
}
