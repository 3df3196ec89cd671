/*
 * Passes kind 1, so the parent lists the video restore folder as a grid.
 */
package com.calderia.photorecover.Activities;

/**
 * RecoveredImagesActivity over the videos restore folder.
 */
public class RecoveredVideosActivity extends RecoveredImagesActivity {
    public RecoveredVideosActivity() {
        super(1);
    }
}
