/*
 * Holds the results of the last scan in three static lists and runs one ScanTask per launch. The
 * task walks storage on a worker thread, groups matches by parent folder into albums of the
 * requested kind, and sorts them. onPostExecute then runs on the main thread and replaces only
 * that kind's static list before moving on, so each scan overwrites earlier results for its kind.
 */
package com.calderia.photorecover.Activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.calderia.photorecover.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import app.photos.ImageDateComparator;
import app.photos.ScanImagesLayoutListener;
import app.photos.VideoDateComparator;
import k3.g_2;
import model.AudioAlbum;
import model.AudioItem;
import model.PhotoAlbum;
import model.PhotoItem;
import model.VideoAlbum;
import model.VideoFile;
import models.PhotoFolder;
import util.FilePathUtils;

/**
 * Scans the storage for the kind of file given by the "position" extra (0 photos, 1 videos,
 * 2 audio), fills that kind's folder list, newest first, then opens its album screen, or
 * NoFileActiviy when nothing was found.
 */
public class ScanImagesActivty extends AppCompatActivity {
    /**
     * AudioActivity and PhotosDeleteListener index into these lists by position. They stay as the
     * last scan left them until a scan of the same kind replaces them.
     */
    public static ArrayList<PhotoAlbum> folders = new ArrayList<>();
    public static ArrayList<VideoAlbum> videoFolders = new ArrayList<>();
    public static ArrayList<AudioAlbum> audioFolders = new ArrayList<>();
    public boolean adRequested = false;
    public g_2 mBanner;
    public int position;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_scan_images);
        // Doubles as the kind passed to findMedia. A missing extra scans for photos.
        position = getIntent().getIntExtra("position", 0);

        LinearLayout bannerLayout = findViewById(R.id.bannerLayout);
        mBanner = new g_2(this);
        mBanner.setAdUnitId(getString(R.string.home_banner_id));
        bannerLayout.addView(mBanner);
        bannerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ScanImagesLayoutListener(this, bannerLayout));

        // Started from onCreate, so a recreated activity starts a new scan.
        new ScanTask().execute();
    }

    /**
     * Groups the files found by folder; each folder is dated by its newest file.
     */
    public final class ScanTask extends AsyncTask<Void, Void, ArrayList<PhotoFolder>> {
        @Override
        protected ArrayList<PhotoFolder> doInBackground(Void... voids) {
            ArrayList<File> found = new ArrayList<>();
            // Walks the whole storage tree on this worker thread. Only files whose extension
            // matches position's kind come back.
            FilePathUtils.findMedia(Environment.getExternalStorageDirectory(), position, found);
            // Keyed by parent path, so each folder gets one album however many files it holds.
            LinkedHashMap<String, PhotoFolder> byFolder = new LinkedHashMap<>();
            for (File file : found) {
                PhotoFolder album = byFolder.get(file.getParent());
                if (album == null) {
                    // The album type follows position, and any position other than 0 or 1 gives an
                    // AudioAlbum. The instanceof checks below then send each file to the list of
                    // that type.
                    album = position == 0 ? new PhotoAlbum() : position == 1 ? new VideoAlbum() : new AudioAlbum();
                    byFolder.put(file.getParent(), album);
                }
                // Starts from the field's default of 0. For files modified at 100 and 250 ms, the
                // folder's date ends at 250.
                album.date = Math.max(album.date, file.lastModified());
                if (album instanceof PhotoAlbum) {
                    ((PhotoAlbum) album).images.add(new PhotoItem(file));
                } else if (album instanceof VideoAlbum) {
                    ((VideoAlbum) album).videos.add(new VideoFile(file));
                } else {
                    ((AudioAlbum) album).audios.add(new AudioItem(file));
                }
            }
            ArrayList<PhotoFolder> albums = new ArrayList<>(byFolder.values());
            // Sorting happens here, off the main thread, so the screens receive lists already in
            // order.
            Collections.sort(albums, new DescendingFolderDateComparator());
            for (PhotoFolder album : albums) {
                if (album instanceof PhotoAlbum) {
                    Collections.sort(((PhotoAlbum) album).images, ImageDateComparator.INSTANCE);
                } else if (album instanceof VideoAlbum) {
                    Collections.sort(((VideoAlbum) album).videos, VideoDateComparator.INSTANCE);
                } else {
                    Collections.sort(((AudioAlbum) album).audios, new DescendingAudioDateComparator());
                }
            }
            return albums;
        }

        @Override
        protected void onPostExecute(ArrayList<PhotoFolder> albums) {
            Class<?> next;
            if (position == 0) {
                // The raw cast lets one result type serve all three kinds. Each element was built
                // above as the matching album type.
                folders = (ArrayList) albums;
                next = AlbumPhotoActivity.class;
            } else if (position == 1) {
                videoFolders = (ArrayList) albums;
                next = AlbumVideoActivity.class;
            } else {
                audioFolders = (ArrayList) albums;
                next = AlbumAudioActivity.class;
            }
            // An empty result, such as no file of this kind on storage, opens NoFileActiviy
            // instead of an empty album screen.
            startActivity(new Intent(ScanImagesActivty.this, albums.isEmpty() ? NoFileActiviy.class : next));
            // Finishing removes the scan screen from the back stack, so going back from the next
            // screen skips it.
            finish();
        }
    }
}
