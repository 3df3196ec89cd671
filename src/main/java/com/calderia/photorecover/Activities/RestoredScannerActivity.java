/*
 * Scans for restored files and shows them in a grid. onCreate binds a MediaGridAdapter to the
 * shared scannedItems list and starts the scan animation. It then runs FileScanTask with
 * "restored" and a ScanHandler, and the task reports back by message code. Code 3000 updates the
 * running count and 2000 refreshes the grid. Code 1000 swaps in the final list, hides the count
 * and fades the animation out. The delete menu item opens a Yes/No dialog, and its Yes listener
 * gets this activity.
 */
package com.calderia.photorecover.Activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.photos.NoOpClickListener;
import app.photos.DeleteConfirmListener;

import com.calderia.photorecover.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import adapters.MediaGridAdapter;
import models.ScannedFile;
import tasks.FileScanTask;

import java.util.ArrayList;

public class RestoredScannerActivity extends AppCompatActivity {
    public final static int DEFAULT_STATE = 0;
    public MediaGridAdapter galleryAdapter;
    public TextView itemCountView;
    public ImageView scanAnimView;
    /**
     * The adapter is built on this same list instance, so the handler changes it in place and
     * calls notifyDataSetChanged. Replacing the list object would leave the grid showing the old
     * one.
     */
    public final ArrayList<ScannedFile> scannedItems = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    public final class ScanHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1000: scan finished with results, 2000: refresh the grid, 3000: running count of found files
            if (msg.what == 1000) {
                // Fades from fully opaque to fully transparent over 500 ms. setFillAfter keeps the
                // view transparent until the listener sets it to GONE.
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(500);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setAnimationListener(new ScanAnimationListener());
                // Clearing first makes each 1000 message replace the grid's contents instead of
                // appending to them.
                scannedItems.clear();
                // msg.obj must be an ArrayList; any other type makes this cast throw a
                // ClassCastException.
                scannedItems.addAll((ArrayList) msg.obj);
                galleryAdapter.notifyDataSetChanged();
                itemCountView.setVisibility(View.GONE);
                // Stops the scan animation started in onCreate so the fade-out takes its place.
                scanAnimView.clearAnimation();
                scanAnimView.startAnimation(alphaAnimation);
            } else if (msg.what == 2000) {
                galleryAdapter.notifyDataSetChanged();
            } else if (msg.what == 3000) {
                // The count arrives in msg.obj, so a value of 42 is shown as "42 files found".
                itemCountView.setText(msg.obj.toString() + " files found");
            }
        }

        public final class ScanAnimationListener implements Animation.AnimationListener {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden with GONE, so the image no longer takes up layout space.
                scanAnimView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Delete selected items?");
            // No deletion is wired to the negative button; only the positive listener receives
            // this activity.
            builder.setNegativeButton("No", NoOpClickListener.INSTANCE);
            builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
            builder.create().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        // The handler is created before the task starts so the task has a target for its messages.
        ScanHandler scanHandler = new ScanHandler();
        GridView gridView = findViewById(R.id.gvGallery);
        galleryAdapter = new MediaGridAdapter(this, scannedItems);
        gridView.setAdapter(galleryAdapter);
        itemCountView = findViewById(R.id.tvItems);
        scanAnimView = findViewById(R.id.iv_start_scan_anim);
        scanAnimView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scan_animation));
        // The task gets one argument, "restored", and reports progress and results only through
        // scanHandler.
        new FileScanTask(scanHandler).execute(new String[]{"restored"});
    }
}
