/*
 * Select-all checkbox handler for the audio list that mirrors the box's state onto the activity's
 * adapter by clearing or setting the checked flag of the loaded items.
 */
package app.photos;

import android.widget.CompoundButton;

import app.gallery.AudioAdapter;

import com.calderia.photorecover.Activities.AudioActivity;

public final class AudioCheckListener implements CompoundButton.OnCheckedChangeListener {

    public AudioCheckListener(AudioActivity activity) {
        this.activity = activity;
    }

    public final AudioActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        AudioAdapter adapter = activity.adapter;
        // Unchecking clears every selection. Checking selects each loaded item, then refreshes the
        // list once.
        if (!isChecked) {
            adapter.clearSelection();
        } else if (adapter.items != null) {
            // Runs only when the item list is non-null; with null items, checking the box changes
            // nothing and refreshes nothing.
            for (int i = 0; i < adapter.items.size(); i++) {
                adapter.items.get(i).checked = true;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
