/*
 * Lists the videos of one scanned folder in a single-column list with select-all, delete and
 * restore controls. The "value" intent extra picks the folder from ScanImagesActivty's static
 * folder list. A clone of that folder's video list is copied into items before the VideoAdapter is
 * built over it. The select-all box, delete button and restore button are each given a listener
 * class that receives this activity.
 */
package com.calderia.photorecover.Activities;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photos.ActionClickListener;
import app.photos.ActionRecoverListener;
import app.photos.VideoCheckListener;

import app.gallery.VideoAdapter;

import com.calderia.photorecover.R;

import androidx.appcompat.app.AppCompatActivity;

import model.VideoFile;

import java.util.ArrayList;

public class VideoActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public CheckBox selectAllBox;
    public VideoAdapter adapter;
    public ArrayList<VideoFile> items;
    /**
     * The folder index from the intent, or DEFAULT_INDEX (0) when the extra is absent.
     */
    public int position;
    public Button deleteButton, restoreButton;

    public VideoActivity() {
        items = new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);

        setTitle(getString(R.string.video_recovery));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        restoreButton = findViewById(R.id.btnRestore);
        recyclerView = findViewById(R.id.gv_folder);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        // Converts 5 dp to pixels for the screen's density; at density 2.0 this gives 10 px.
        int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics()));
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        selectAllBox= findViewById(R.id.checkboxSelectAll);
        deleteButton=findViewById(R.id.btnDelete);

        position= getIntent().getIntExtra("value", DEFAULT_INDEX);
        // Copying only when the index is below the list size leaves items empty, rather than
        // throwing, when the list is missing or the index is past its end.
        if (ScanImagesActivty.videoFolders != null && ScanImagesActivty.videoFolders.size()>position) {
            items.addAll((ArrayList<VideoFile>) ScanImagesActivty.videoFolders.get(position).videos.clone());
        }
        adapter = new VideoAdapter(this, items);
        recyclerView.setAdapter(adapter);

        selectAllBox.setOnCheckedChangeListener(new VideoCheckListener(this));
        deleteButton.setOnClickListener(new ActionClickListener(this, 1));
        restoreButton.setOnClickListener(new ActionRecoverListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After going back, the item is still passed on to the superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        @Override
        public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // With one column, position % 1 is always 0, so every item gets left and right spacing
            // equal to spacing.
            int column = position % 1;
            outRect.left = this.spacing - (column * this.spacing) / 1;
            outRect.right = ((column + 1) * this.spacing) / 1;
            // Only the first row (position 0) gets top spacing, and every item gets bottom
            // spacing, so the gap between rows is one spacing wide. Example: with spacing 10, item
            // 3 gets left 10, right 10, top 0 and bottom 10.
            if (position < 1) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        }

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }
    }

    public static final int DEFAULT_INDEX = 0;

}
