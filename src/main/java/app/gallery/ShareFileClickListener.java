/*
 * Click handler that wraps the audio item's path in a File and passes it to the adapter's
 * shareFile.
 */
package app.gallery;

import android.view.View;

import java.io.File;

import model.AudioItem;

public final class ShareFileClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final AudioItem audioItem;

    @Override
    public final void onClick(View view) {
        // Any exception from shareFile, such as a failed activity start, is dropped, so the tap
        // simply does nothing.
        try {
            adapter.shareFile(new File(audioItem.path));
        } catch (Exception e) {
        }
    }

    public ShareFileClickListener(AudioAdapter adapter, AudioItem audioItem) {
        this.adapter = adapter;
        this.audioItem = audioItem;
    }
}
