package app.photos;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import app.tasks.DeleteTask;

import com.calderia.photorecover.Activities.AudioActivity;
import com.calderia.photorecover.Activities.RestoreResultActivity;
import com.calderia.photorecover.Activities.ScanImagesActivty;
import com.calderia.photorecover.R;

import java.util.ArrayList;

public final class AudioScanCallback implements DeleteTask.ResultCallback {

    public final AudioActivity activity;
    public final ArrayList audios;

    public AudioScanCallback(AudioActivity activity, ArrayList audios) {
        this.activity = activity;
        this.audios = audios;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onResult(String result) {
        // result must not be null. An empty result opens the result screen with the file count
        // and type 2.
        if (result.isEmpty()) {
            Intent intent = new Intent(activity.getApplicationContext(), RestoreResultActivity.class);
            intent.putExtra("value", audios.size());
            intent.putExtra("type", 2);
            activity.startActivity(intent);
        } else if (result.equals("Er1")) {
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
