/*
 * Scans for files and shows them in a grid of selectable items that can be restored. onCreate
 * wires the grid to a MediaGridAdapter built with the items list, starts a scan animation and runs
 * a FileScanTask with the activity's ScanHandler. The restore menu item runs a RestoreTask on the
 * adapter's selection with the same handler. ScanHandler is where both tasks report back:
 * depending on the message code it refills the list, clears selections or updates the found count.
 */
package com.calderia.photorecover.Activities;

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

import androidx.appcompat.widget.Toolbar;

import com.calderia.photorecover.R;

import androidx.appcompat.app.AppCompatActivity;

import adapters.MediaGridAdapter;

import tasks.FileScanTask;
import tasks.RestoreTask;

import models.ScannedFile;

import java.util.ArrayList;

public class ScannerActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public GridView gallery;
    public MediaGridAdapter adapter;
    public ScannerActivity.ScanHandler scanHandler;
    public ImageView scanAnimationView;
    public TextView itemCountText;
    /**
     * Created empty at construction, so the adapter gets a list before any scan result arrives;
     * the handler later replaces its contents in place.
     */
    public ArrayList<ScannedFile> items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);
        // Created on the main thread in onCreate, so its messages are handled there and may touch
        // views. It must exist before either task is given it.
        scanHandler = new ScanHandler();
        gallery = findViewById(R.id.gvGallery);
        adapter = new MediaGridAdapter(this, this.items);
        gallery.setAdapter(adapter);
        itemCountText = findViewById(R.id.tvItems);
        scanAnimationView = findViewById(R.id.iv_start_scan_anim);

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.scan_animation);
        scanAnimationView.startAnimation(animation);

        FileScanTask task = new FileScanTask(scanHandler);
        task.execute("all");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_restore){
            ArrayList<ScannedFile> selected = adapter.getSelected();
            RestoreTask task = new RestoreTask(this, selected, scanHandler);
            task.execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.restore_menu, menu);
        return true;
    }

    public final class ScanHandler extends Handler {

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            // Code 1000 carries the scan result in message.obj; the cast assumes an ArrayList of
            // ScannedFile.
            if (message.what == 1000) {
                Animation animation = new AlphaAnimation(1f, 0.0f);
                // Fades from fully opaque to transparent over 500 ms. setFillAfter keeps the faded
                // state until FadeOutListener hides the view.
                animation.setDuration(500);
                animation.setFillAfter(true);
                animation.setAnimationListener(new ScanHandler.FadeOutListener());

                items.clear();
                items.addAll((ArrayList<ScannedFile>) message.obj);
                adapter.notifyDataSetChanged();
                itemCountText.setVisibility(View.GONE);
                // Clears the scan animation started in onCreate so that the fade replaces it.
                scanAnimationView.clearAnimation();
                scanAnimationView.startAnimation(animation);
            }else if(message.what == 2000){
                // Code 2000 unticks every file. A null file list is skipped, but the adapter is
                // still notified.
                if (adapter.files != null) {
                    for (int i = 0; i < adapter.files.size(); i++) {
                        if (adapter.files.get(i).selected) {
                                adapter.files.get(i).selected = false;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }else if(message.what == 3000){
                // Code 3000 shows message.obj as a count; for example 42 becomes "42 files found".
                itemCountText.setText(message.obj.toString()+" files found");
            }
        }

        public final class FadeOutListener implements Animation.AnimationListener {
            @Override
            public final void onAnimationEnd(Animation animation) {
                // Setting GONE takes the view out of the layout once the fade has ended.
                scanAnimationView.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        }
    }
}
