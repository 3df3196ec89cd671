package com.calderia.photorecover.Activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calderia.photorecover.R;

import app.photos.AudioDeleteCallback;

import deletion.DeleteTask;

/**
 * Asks for confirmation before deleting the audio files selected in AudioActivity's adapter.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final AudioActivity audioActivity;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(audioActivity);
        builder.a.d = audioActivity.getString(R.string.delete_title);
        builder.a.f = audioActivity.getString(R.string.delete_bdy);
        builder.c("ok", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                AudioActivity activity = audioActivity;
                String msg;
                // When nothing is selected, only a toast is shown and no task starts.
                if (activity.adapter.getSelectedFiles().size() == 0) {
                    msg = activity.getString(R.string.can_not_process);
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                } else {
                    activity.selectAllBox.setChecked(false);
                    // The selection is read again here, after select-all has been unchecked. The
                    // task gets whatever the adapter reports at that point.
                    DeleteTask deleteTask = new DeleteTask(activity, activity.adapter.getSelectedFiles(), true, new AudioDeleteCallback(activity));
                    deleteTask.execute();

                }
            }
        });
        // Cancel only closes the dialog, because CancelClickListener does nothing.
        builder.b("Cancle", new CancelClickListener());
        builder.a().show();
    }

    public DeleteClickListener(AudioActivity audioActivity) {
        this.audioActivity = audioActivity;
    }
}
