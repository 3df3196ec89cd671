/*
 * Sets up the main screen's banner once its layout is known. It sizes the banner to the frame's
 * width in density-independent pixels and hands k3.f_2.a's result and a new k3.e_2 request to
 * mAdView.
 */
package app.photos;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.window.layout.WindowMetricsCalculator;

import com.calderia.photorecover.Activities.MainActivity;

public final class PhotosLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final MainActivity activity;
	public final FrameLayout frame;
	
	public PhotosLayoutListener(MainActivity activity, FrameLayout frame) {
		this.activity = activity;
		this.frame = frame;
	}
	
	@Override
	public final void onGlobalLayout() {
		// Global layout callbacks can fire many times, so the activity flag limits the setup to
		// the first one.
		if (!activity.hasPendingRequest) {
			activity.hasPendingRequest = true;
			Rect screenDimensions = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).getBounds();
			float width = frame.getWidth();
			// A frame not yet measured reports width 0, so the window width is used instead.
			if (width == 0.0F) {
				width = screenDimensions.width();
			}
			
			// Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392.7, so 392.
			int adWidth = (int)(width / activity.getResources().getDisplayMetrics().density);
			k3.f_2 adSize = k3.f_2.a(activity, adWidth);
			activity.mAdView.setAdSize(adSize);
			k3.e_2.a_2 builder = new k3.e_2.a_2();
			k3.e_2 adRequest = new k3.e_2(builder);
			activity.mAdView.b(adRequest);
		}
	}
}
