/*
 * Click handler that flips an audio item's checked flag and sets its row's checkbox to the same
 * value.
 */
package app.gallery;

import android.view.View;

import model.AudioItem;

public final class CheckToggleListener implements View.OnClickListener {
    public final AudioItem audioItem;
    public final AudioAdapter.AudioViewHolder audioViewHolder;

    @Override
    public final void onClick(View view) {
        boolean checked;
        // The new state comes from the item's flag rather than from the box, which the platform
        // has already toggled by the time onClick runs, so item and box always end equal.
        if(audioItem.checked) {
            audioViewHolder.checkBox.setChecked(false);
            checked = false;
        } else {
            audioViewHolder.checkBox.setChecked(true);
            checked = true;
        }
        audioItem.checked = checked;
    }

    public CheckToggleListener(AudioItem audioItem, AudioAdapter.AudioViewHolder audioViewHolder) {
        this.audioItem = audioItem;
        this.audioViewHolder = audioViewHolder;
    }
}
