package app.photos;

import android.app.Dialog;
import android.view.View;

import com.calderia.photorecover.Activities.PhotosActivity;
import com.calderia.photorecover.Activities.VideoActivity;
import com.calderia.photorecover.R;

public final class ActionClickListener implements View.OnClickListener {
	public final g.h_2 holder;
	public final int type;
	
	public ActionClickListener(g.h_2 holder, int type) {
		this.type = type;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view) {
		// Type 0 requires a PhotosActivity holder. Any other value requires a VideoActivity, or
		// the cast throws.
		switch (type) {
			case 0:
				((PhotosActivity)holder).applySizeFilter(1);
				break;
			default:
				VideoActivity activity = (VideoActivity)holder;
				androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
				String title = activity.getString(R.string.delete_title);
				builder.a.d = title;
				String msg = activity.getString(R.string.delete_bdy);
				builder.a.f = msg;
				// Deletion starts only from "Ok". "Cancel" just closes the dialog.
				builder.c("Ok", new VideoDeleteConfirmListener(activity));
				builder.b("Cancel", NoOpClickListener.INSTANCE);
				Dialog dialog = (Dialog)builder.a();
				// Showing a dialog for a finishing activity can throw, so it is skipped then.
				if (!activity.isFinishing()) {
					dialog.show();
				}
		}
	}
}
