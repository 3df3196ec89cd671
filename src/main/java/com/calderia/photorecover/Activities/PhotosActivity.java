/*
 * Shows the photos of one scanned folder in a two-column grid. The folder is chosen by the int
 * extra "value", used as an index into the static ScanImagesActivty.folders. The grid is backed by
 * displayedPhotos, which applySizeFilter rebuilds in place by size band before notifying the
 * adapter. The buttons, the select-all box and the delete and restore actions are wired to
 * listener objects that receive this activity. GridSpacingDecoration spaces the two columns
 * evenly.
 */
package com.calderia.photorecover.Activities;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.calderia.photorecover.R;

import androidx.appcompat.app.AppCompatActivity;

import app.photos.ActionClickListener;
import app.photos.ActionRecoverListener;
import listeners.PhotosDeleteListener;
import app.photos.PhotosFilterClickListener;
import listeners.PhotosRestoreListener;
import listeners.PhotosSelectAllListener;
import app.photos.PhotosTabClickListener;

import java.util.ArrayList;

import model.PhotoItem;

import app.gallery.PhotoAdapter;

public class PhotosActivity extends AppCompatActivity {

    /**
     * Passed as 0 to both listeners that take a type argument, ActionClickListener and
     * ActionRecoverListener.
     */
    public static final int PHOTOS_TYPE = 0;
    public RecyclerView photosGrid;
    public PhotoAdapter adapter;
    /**
     * Read once in onCreate and reused by applySizeFilter, so both copy from the same folder.
     */
    public int selectedFolderIndex;
    /**
     * Filled from a clone(), so clearing or filtering it leaves the folder's own list intact. The
     * PhotoItem objects themselves are shared.
     */
    public ArrayList<PhotoItem> displayedPhotos = new ArrayList();
    public Button allButton, smallSizeButton, mediumSizeButton, largeSizeButton, restoreButton, deleteButton;

    public CheckBox selectAllCheckBox;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_photos);
        setTitle(getString(R.string.photo_recovery));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        findViewById(R.id.TOPButtonsDIV).setVisibility(View.VISIBLE);

        allButton = findViewById(R.id.btnAll);
        smallSizeButton = findViewById(R.id.btnIcons);
        mediumSizeButton = findViewById(R.id.btnMedium);
        largeSizeButton = findViewById(R.id.btnLarge);
        restoreButton = findViewById(R.id.btnRestore);
        photosGrid = findViewById(R.id.gv_folder);
        selectAllCheckBox = findViewById(R.id.checkboxSelectAll);
        deleteButton = findViewById(R.id.btnDelete);

        // Two columns. GridSpacingDecoration assumes this same count of 2.
        photosGrid.setLayoutManager(new GridLayoutManager(this, 2));
        // 10 dp converted to pixels and rounded. On a screen with density 2.0 that is 20 px.
        photosGrid.addItemDecoration(new GridSpacingDecoration(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics()))));
        photosGrid.setItemAnimator(new DefaultItemAnimator());

        // Defaults to 0 when the extra is missing.
        selectedFolderIndex = getIntent().getIntExtra("value", 0);

        if (ScanImagesActivty.folders != null && ScanImagesActivty.folders.size() > selectedFolderIndex) {
            displayedPhotos.addAll((ArrayList<PhotoItem>) ScanImagesActivty.folders.get(selectedFolderIndex).images.clone());
        }

        // The adapter keeps this same list object, so later in-place changes to displayedPhotos
        // show up after a notify.
        adapter = new PhotoAdapter(this, displayedPhotos);
        photosGrid.setAdapter(adapter);

        allButton.setOnClickListener(new ActionClickListener(this, PHOTOS_TYPE));

        smallSizeButton.setOnClickListener(new ActionRecoverListener(this, PHOTOS_TYPE));

        mediumSizeButton.setOnClickListener(new PhotosFilterClickListener(this));

        largeSizeButton.setOnClickListener(new PhotosTabClickListener(this));

        selectAllCheckBox.setOnCheckedChangeListener(new PhotosSelectAllListener(this));

        deleteButton.setOnClickListener(new PhotosDeleteListener(this));

        restoreButton.setOnClickListener(new PhotosRestoreListener(this));

    }

    /**
     * Rebuilds displayedPhotos from a fresh copy of the folder. Filter 1 keeps all, 2 keeps size ≤
     * 10000, 3 keeps 10000 < size ≤ 2,048,000, 4 keeps size > 2,048,000, and any other value
     * leaves the list empty. For example 10000 falls in 2, 10001 and 2,048,000 fall in 3, and
     * 2,048,001 falls in 4.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void applySizeFilter(int filter) {
        // If the box was checked, unchecking it fires PhotosSelectAllListener before the list
        // changes.
        selectAllCheckBox.setChecked(false);
        // As in onCreate, a null or too-short folder list leaves the grid empty.
        ArrayList<PhotoItem> files = new ArrayList<>();
        if (ScanImagesActivty.folders != null && ScanImagesActivty.folders.size() > selectedFolderIndex) {
            files = (ArrayList<PhotoItem>) ScanImagesActivty.folders.get(selectedFolderIndex).images.clone();
        }
        // Cleared in place rather than replaced, because the adapter holds this exact list.
        displayedPhotos.clear();
        if (filter == 1) {
            displayedPhotos.addAll(files);
        } else if(filter == 2) {
            for (PhotoItem file : files) {
                if (file.size <= 10000) {
                    displayedPhotos.add(file);
                }
            }
        } else if(filter == 3) {
            for (PhotoItem file : files) {
                long fileSize = file.size;
                if (fileSize > 10000) {
                    if (fileSize <= 2048*1000) {
                        displayedPhotos.add(file);
                    }
                }
            }
        } else if(filter == 4) {
            for (PhotoItem file : files) {
                if (file.size > 2048*1000) {
                    displayedPhotos.add(file);
                }
            }
        }
        // Any selection made on the old contents is dropped before the adapter is told the data
        // changed.
        adapter.clearSelection();

        adapter.notifyDataSetChanged();
        // The cast holds because GridLayoutManager extends LinearLayoutManager. The grid then
        // jumps back to the first item.
        LinearLayoutManager layoutManager = (LinearLayoutManager) photosGrid.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Spacing for a two-column grid: each item splits s between its sides, so the outer edges get
     * s and the gap between columns is also s. With s = 20, column 0 gets left 20 and right 10,
     * and column 1 gets left 10 and right 20, giving 10 + 10 = 20 in the middle. Only positions 0
     * and 1 get a top margin; every item gets a bottom margin of s.
     */
    public static final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public GridSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int s = spacing;
            int itemPosition = parent.getChildAdapterPosition(view);
            int column = itemPosition % 2;

            outRect.left = s - column * s / 2;
            outRect.right = (column + 1) * s / 2;

            if (itemPosition < 2) {
                outRect.top = s;
            }
            outRect.bottom = s;
        }
    }

    @Override
    public void onBackPressed() {
        // Only defers to the default back handling.
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The Up arrow is treated as back. The item is still passed to super, whose result is
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
