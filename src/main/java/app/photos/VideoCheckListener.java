/*
 * Select-all checkbox handler for the video list that mirrors the box's state onto the activity's
 * adapter by clearing or setting the selected flag of the loaded videos.
 */
package app.photos;

import android.widget.CompoundButton;

import app.gallery.VideoAdapter;

import com.calderia.photorecover.Activities.VideoActivity;

public final class VideoCheckListener implements CompoundButton.OnCheckedChangeListener {

    public VideoCheckListener(VideoActivity activity) {
        this.activity = activity;
    }

    public final VideoActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        VideoAdapter adapter = activity.adapter;
        // Unchecking clears every selection. Checking selects each loaded video, then refreshes the
        // list once.
        if (!isChecked) {
            adapter.clearSelection();
        } else if (adapter.videos != null) {
            // Runs only when the video list is non-null; with null videos, checking the box
            // changes nothing and refreshes nothing.
            for (int i = 0; i < adapter.videos.size(); i++) {
                adapter.videos.get(i).selected = true;
            }
            adapter.notifyDataSetChanged();
        }
    }
}
