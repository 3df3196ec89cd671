/*
 * Ok-button handler of the video delete dialog. It runs a VideoDeleteTask with the extra true flag
 * and a VideoDeleteCallback, which removes selected videos from the activity's list and its scan
 * folder.
 */
package app.photos;

import android.content.DialogInterface;
import android.widget.Toast;

import app.tasks.VideoDeleteTask;

import com.calderia.photorecover.Activities.VideoActivity;
import com.calderia.photorecover.R;

public final class VideoDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final VideoActivity activity;

    public VideoDeleteConfirmListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The selection is read again at click time, and an empty one only shows a toast.
        if (activity.adapter.getSelectedVideos().size() == 0) {
            Toast.makeText(activity, activity.getString(R.string.can_not_process), Toast.LENGTH_LONG).show();
        } else {
            VideoDeleteTask task = new VideoDeleteTask(activity, activity.adapter.getSelectedVideos(), true, new VideoDeleteCallback(activity));
            task.execute(new String[0]);
        }
    }
}
