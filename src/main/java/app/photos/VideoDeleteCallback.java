package app.photos;

import model.VideoFile;
import app.tasks.VideoDeleteTask;

import com.calderia.photorecover.Activities.ScanImagesActivty;
import com.calderia.photorecover.Activities.VideoActivity;

import java.util.Iterator;

public final class VideoDeleteCallback implements VideoDeleteTask.ResultCallback {
	public VideoDeleteCallback(VideoActivity activity) {
		this.activity = activity;
	}

	public final VideoActivity activity;

	@Override
	public final void onResult(String result) {
		// Removing through the iterator avoids ConcurrentModificationException. Each removed video
		// also leaves the folder at activity.position.
		Iterator iterator = this.activity.items.iterator();
		while (iterator.hasNext()) {
			VideoFile video = (VideoFile) iterator.next();
			if (video.selected) {
				iterator.remove();
				ScanImagesActivty.videoFolders.get(activity.position).videos.remove(video);
			}
		}
		// Runs the same whatever result string arrives.
		// Unchecking select-all clears the selection, so it waits until the task is done.
		this.activity.selectAllBox.setChecked(false);
		this.activity.adapter.clearSelection();
		this.activity.adapter.notifyDataSetChanged();
	}
}
