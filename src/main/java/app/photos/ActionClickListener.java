/*
 * Click handler shared by two screens that picks its action from type: 0 applies size filter 1 on
 * a PhotosActivity, and any other value asks a VideoActivity to confirm deletion in a dialog.
 */
package app.photos;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.calderia.photorecover.Activities.PhotosActivity;
import com.calderia.photorecover.Activities.VideoActivity;
import com.calderia.photorecover.R;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Must be a PhotosActivity when type is 0 and a VideoActivity otherwise, or the cast in
	 * onClick throws ClassCastException.
	 */
	public final AppCompatActivity holder;
	public final int type;
	
	public ActionClickListener(AppCompatActivity holder, int type) {
		this.type = type;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view) {
		switch (type) {
			case 0:
				((PhotosActivity)holder).applySizeFilter(1);
				break;
			default:
				VideoActivity activity = (VideoActivity)holder;
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(activity.getString(R.string.delete_title));
				builder.setMessage(activity.getString(R.string.delete_bdy));
				// Ok starts the delete of the selected videos; Cancel uses the shared listener
				// that does nothing.
				builder.setPositiveButton("Ok", new VideoDeleteConfirmListener(activity));
				builder.setNegativeButton("Cancel", NoOpClickListener.INSTANCE);
				Dialog dialog = builder.create();
				// The dialog is not shown while the activity is finishing, since it would have no
				// live window to attach to.
				if (!activity.isFinishing()) {
					dialog.show();
				}
		}
	}
}
