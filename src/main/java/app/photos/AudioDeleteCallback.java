package app.photos;

import model.AudioItem;
import app.tasks.DeleteTask;

import com.calderia.photorecover.Activities.AudioActivity;
import com.calderia.photorecover.Activities.ScanImagesActivty;

import java.util.Iterator;

public final class AudioDeleteCallback implements DeleteTask.ResultCallback {
	public AudioDeleteCallback(AudioActivity activity) {
		this.activity = activity;
	}
	
	public final AudioActivity activity;
	
	@Override
	public final void onResult(String result) {
		// Removing through the iterator avoids ConcurrentModificationException. Each removed file
		// also leaves the folder at activity.position, keeping both lists in step.
		Iterator iterator = this.activity.items.iterator();
		while (iterator.hasNext()) {
			AudioItem audio = (AudioItem) iterator.next();
			if (audio.checked) {
				iterator.remove();
				ScanImagesActivty.audioFolders.get(activity.position).audios.remove(audio);
			}
		}
		// Runs the same whatever result string arrives.
		// Unchecking select-all clears the selection, so it waits until the task is done.
		this.activity.selectAllBox.setChecked(false);
		this.activity.adapter.clearSelection();
		this.activity.adapter.notifyDataSetChanged();
	}
}
