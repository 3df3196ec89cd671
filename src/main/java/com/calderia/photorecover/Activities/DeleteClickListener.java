/*
 * Shows a delete confirmation dialog when the bound view is clicked. The positive button starts a
 * DeleteTask over the AudioActivity adapter's selected items, or shows a toast when nothing is
 * selected. The negative button uses CancelClickListener, so it does nothing beyond closing the
 * dialog.
 */
package com.calderia.photorecover.Activities;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calderia.photorecover.R;

import app.photos.AudioDeleteCallback;

import app.tasks.DeleteTask;

public final class DeleteClickListener implements View.OnClickListener {
    /**
     * The activity whose adapter selection is deleted; it is also the context for the dialog and
     * the toast.
     */
    public final AudioActivity audioActivity;

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(audioActivity);
        builder.setTitle(audioActivity.getString(R.string.delete_title));
        builder.setMessage(audioActivity.getString(R.string.delete_bdy));
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                AudioActivity activity = audioActivity;
                // The empty check runs when "ok" is pressed, not when the dialog opens, so it sees
                // the selection as it is at that moment.
                if (activity.adapter.getSelectedItems().size() == 0) {
                    Toast.makeText(activity, activity.getString(R.string.can_not_process), Toast.LENGTH_LONG).show();
                } else {
                    // The selection is read again here; the callback unchecks select-all.
                    DeleteTask deleteTask = new DeleteTask(activity, activity.adapter.getSelectedItems(), true, new AudioDeleteCallback(activity));
                    deleteTask.execute();

                }
            }
        });
        builder.setNegativeButton("Cancle", new CancelClickListener());
        builder.create().show();
    }

    public DeleteClickListener(AudioActivity audioActivity) {
        this.audioActivity = audioActivity;
    }
}
