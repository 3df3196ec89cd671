/*
 * Passes kind 2, so the parent lists restored audio in a linear list.
 */
package com.calderia.photorecover.Activities;

/**
 * RecoveredImagesActivity over the audio restore folder.
 */
public class RecoveredAudiosActivity extends RecoveredImagesActivity {
    public RecoveredAudiosActivity() {
        super(2);
    }
}
