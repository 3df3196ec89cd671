/*
 * Click handler that runs a DeleteTask over the audio activity's selected items. Its
 * AudioScanCallback opens the result screen on an empty result, returns to the scan screen on Er1,
 * then clears the selection.
 */
package app.photos;

import android.view.View;
import android.widget.Toast;

import model.AudioItem;
import app.tasks.DeleteTask;

import com.calderia.photorecover.Activities.AudioActivity;
import com.calderia.photorecover.R;

import java.util.ArrayList;

public final class AudioRecoverClickListener implements View.OnClickListener {
	public final AudioActivity activity;
	
	public AudioRecoverClickListener(AudioActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		ArrayList<AudioItem> audios = activity.adapter.getSelectedItems();
		// An empty selection only shows a toast, and no task is started.
		if (audios.size() == 0) {
			Toast.makeText(activity, activity.getString(R.string.can_not_process), Toast.LENGTH_LONG).show();
		}
		else {
			// The callback gets the list captured here. Its size is the count reported on
			// success.
			DeleteTask task = new DeleteTask(activity, activity.adapter.getSelectedItems(), new AudioScanCallback(activity, audios));
			task.execute(new String[0]);
		}
	}
}
