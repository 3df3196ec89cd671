/*
 * Click handler shared by two screens: type 0 applies size filter 2 on a PhotosActivity, and any
 * other value starts recovery of the VideoActivity's selected videos.
 */
package app.photos;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import model.VideoFile;
import app.tasks.VideoDeleteTask;

import com.calderia.photorecover.Activities.PhotosActivity;
import com.calderia.photorecover.Activities.VideoActivity;
import com.calderia.photorecover.R;

import java.util.ArrayList;

public final class ActionRecoverListener implements View.OnClickListener {

	public ActionRecoverListener(AppCompatActivity holder, int type) {
		this.type = type;
		this.holder = holder;
	}

	public final int type;
	public final AppCompatActivity holder;
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				((PhotosActivity)holder).applySizeFilter(2);
				break;
			default:
				// The holder must be a VideoActivity here, otherwise the cast throws
				// ClassCastException.
				VideoActivity activity = (VideoActivity)holder;
				// This list goes to the callback, so its size is the count shown on success; the
				// task is handed the result of a second getSelectedVideos call.
				ArrayList<VideoFile> videos = activity.adapter.getSelectedVideos();
				// With nothing selected, only a can-not-process toast appears and no task starts.
				if (videos.size() == 0) {
					Toast.makeText(activity, activity.getString(R.string.can_not_process), Toast.LENGTH_LONG).show();
				}
				else {
					// Uses the task without the extra flag, together with a callback that opens
					// the result screen.
					VideoDeleteTask task =  new VideoDeleteTask(activity, activity.adapter.getSelectedVideos(), new VideoRecoverCallback(activity, videos));
					task.execute(new String[0]);
				}
		}
	}
}
