package app.photos;

import android.content.Intent;
import android.widget.Toast;

import app.tasks.VideoDeleteTask;

import com.calderia.photorecover.Activities.RestoreResultActivity;
import com.calderia.photorecover.Activities.ScanImagesActivty;
import com.calderia.photorecover.Activities.VideoActivity;
import com.calderia.photorecover.R;

import java.util.ArrayList;

public final class VideoRecoverCallback implements VideoDeleteTask.ResultCallback {
	public final VideoActivity activity;
	public final ArrayList videos;

	public VideoRecoverCallback(VideoActivity activity, ArrayList videos) {
		this.activity = activity;
		this.videos = videos;
	}

	@Override
	public final void onResult(String result) {
		// result must not be null. An empty result opens the result screen with the file count
		// and type 1.
		if (result.isEmpty()) {
			Intent intent = new Intent(activity, RestoreResultActivity.class);
			intent.putExtra("value", videos.size());
			intent.putExtra("type", 1);
			activity.startActivity(intent);
		}
		else if (result.equals("Er1")) {
			Toast.makeText(activity, activity.getString(R.string.FileDeletedBeforeScan), Toast.LENGTH_LONG).show();
			Intent intent2 = new Intent(activity.getApplicationContext(), ScanImagesActivty.class);
			intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent2);
		}
		// Runs for every result, so the selection is cleared even after a failure.
		// Unchecking select-all clears the selection, so it waits until the task is done.
		this.activity.selectAllBox.setChecked(false);
		this.activity.adapter.clearSelection();
		this.activity.adapter.notifyDataSetChanged();
	}
}
