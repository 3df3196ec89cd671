/*
 * Reuses AlbumPhotoActivity's layout and its rebuild on resume, changing only the title and the
 * folder list. albums() builds a fresh AlbumAudioAdapter over the static audioFolders, with this
 * activity as the tap listener.
 */
package com.calderia.photorecover.Activities;

import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.R;

import app.gallery.AlbumAudioAdapter;

/**
 * Lists the folders of ScanImagesActivty.audioFolders; a tap opens one of them.
 */
public class AlbumAudioActivity extends AlbumPhotoActivity implements AlbumAudioAdapter.AudioAlbumListener {
    public AlbumAudioActivity() {
        super(R.string.audio_recovery);
    }

    @Override
    public RecyclerView.Adapter albums() {
        return new AlbumAudioAdapter(this, ScanImagesActivty.audioFolders, this);
    }
}
