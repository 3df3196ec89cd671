/*
 * Sets up the scan screen's banner once its layout is known. It sizes the banner to the layout's
 * width in density-independent pixels and hands k3.f_2.a's result and a new k3.e_2 request to
 * mBanner.
 */
package app.photos;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.window.layout.WindowMetricsCalculator;

import com.calderia.photorecover.Activities.ScanImagesActivty;

public final class ScanImagesLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	public final ScanImagesActivty activity;
	public final LinearLayout layout;
	
	public ScanImagesLayoutListener(ScanImagesActivty activity, LinearLayout layout) {
		
		this.activity = activity;
		this.layout = layout;
	}
	
	@Override
	public final void onGlobalLayout() {
		// Global layout callbacks can fire many times, so the activity flag limits the setup to
		// the first one.
		if (!activity.adRequested) {
			activity.adRequested = true;
			Rect screenDimensions = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).getBounds();
			float width = layout.getWidth();
			// A layout not yet measured reports width 0, so the window width is used instead.
			if (width == 0.0F) {
				width = screenDimensions.width();
			}
			
			// Converts pixels to dp and truncates: 720 px at density 2.0 gives 360.
			int adWidth = (int)(width / activity.getResources().getDisplayMetrics().density);
			k3.f_2 size = k3.f_2.a(activity, adWidth);
			activity.mBanner.setAdSize(size);
			k3.e_2.a_2 builder = new k3.e_2.a_2();
			k3.e_2 adRequest = new k3.e_2(builder);
			activity.mBanner.b(adRequest);
		}
	}
}
