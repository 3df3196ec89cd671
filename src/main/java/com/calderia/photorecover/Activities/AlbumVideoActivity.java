package com.calderia.photorecover.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.R;

import app.gallery.VideoAlbumAdapter;

/**
 * Lists the folders of ScanImagesActivty.videoFolders; a tap opens one of them.
 */
public class AlbumVideoActivity extends AppCompatActivity implements VideoAlbumAdapter.VideoAlbumListener {
    public RecyclerView albumList;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album);
        setTitle(getString(R.string.video_recovery));
        albumList = findViewById(R.id.recycler_view_album);
        albumList.setLayoutManager(new LinearLayoutManager(this));
    }

    /** Rebuilt on each return, so files deleted meanwhile are gone from the rows. */
    @Override
    public void onResume() {
        super.onResume();
        albumList.setAdapter(new VideoAlbumAdapter(this, ScanImagesActivty.videoFolders, this));
    }
}
