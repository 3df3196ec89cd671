package com.calderia.photorecover.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.R;

import app.gallery.VideoAlbumAdapter;

/**
 * Lists the folders of ScanImagesActivty.videoFolders; a tap opens one of them.
 */
public class AlbumVideoActivity extends AlbumPhotoActivity implements VideoAlbumAdapter.VideoAlbumListener {
    public AlbumVideoActivity() {
        super(R.string.video_recovery);
    }

    @Override
    public RecyclerView.Adapter albums() {
        return new VideoAlbumAdapter(this, ScanImagesActivty.videoFolders, this);
    }
}
