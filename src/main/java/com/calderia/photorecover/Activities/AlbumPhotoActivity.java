/*
 * Shows scanned folders as a vertical list. onCreate sets up the empty RecyclerView, and onResume
 * attaches an adapter from albums(), which subclasses override to list videos or audio instead.
 * The folder lists are static fields of ScanImagesActivty, so this screen only reads what the last
 * scan left there.
 */
package com.calderia.photorecover.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.R;

import app.gallery.PhotoAlbumAdapter;

/**
 * Lists the folders of ScanImagesActivty.folders; a tap opens one of them. The video and audio
 * album screens set their own title and folders.
 */
public class AlbumPhotoActivity extends AppCompatActivity implements PhotoAlbumAdapter.PhotoAlbumListener {
    /**
     * String resource id of the title. Subclasses pass their own through the second constructor.
     */
    public final int title;
    public RecyclerView albumList;

    public AlbumPhotoActivity() {
        this(R.string.photo_recovery);
    }

    public AlbumPhotoActivity(int title) {
        this.title = title;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album);
        setTitle(getString(title));
        albumList = findViewById(R.id.recycler_view_album);
        albumList.setLayoutManager(new LinearLayoutManager(this));
    }

    /** Rebuilt on each return, so files deleted meanwhile are gone from the rows. */
    @Override
    public void onResume() {
        super.onResume();
        albumList.setAdapter(albums());
    }

    /**
     * Called on every resume. The new adapter gets this activity as its tap listener.
     */
    public RecyclerView.Adapter albums() {
        return new PhotoAlbumAdapter(this, ScanImagesActivty.folders, this);
    }
}
