/*
 * Binds a list of ScannedFile objects to grid cells, and each file's own selected flag is the only
 * record of what is chosen. getView draws a cell and flips that flag on tap. getSelected later
 * gathers the flagged files in list order.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calderia.photorecover.R;

import java.util.ArrayList;

import models.ScannedFile;
import util.FilePathUtils;

/**
 * Grid of scanned files with a thumbnail for photos and videos; a tap toggles a file's selection.
 */
public class MediaGridAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Held by reference, not copied, so rows its owner removes from this list disappear after the
     * next notifyDataSetChanged.
     */
    public final ArrayList<ScannedFile> files;

    public MediaGridAdapter(Context context, ArrayList<ScannedFile> files) {
        this.context = context;
        this.files = files;
    }

    /**
     * Builds a new list on each call, so callers may remove files from the adapter's list while
     * looping over the result.
     */
    public ArrayList<ScannedFile> getSelected() {
        ArrayList<ScannedFile> selected = new ArrayList<>();
        for (ScannedFile file : files) {
            if (file.selected) {
                selected.add(file);
            }
        }
        return selected;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused as is, so every field below is set again because it may still
        // show an earlier file.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_media_grid, parent, false);
        }
        ScannedFile file = files.get(position);
        ((TextView) view.findViewById(R.id.tvName)).setText(file.file.getName());
        view.findViewById(R.id.isChecked).setVisibility(file.selected ? View.VISIBLE : View.GONE);
        ImageView thumbnail = view.findViewById(R.id.ivImage);
        // For scan results, a kind below 2 means photo or video, which Glide thumbnails. Clearing
        // the image otherwise stops a recycled cell from keeping an earlier picture.
        if (FilePathUtils.kindOf(file.file) < 2) {
            Glide.with(context).load(file.file).centerCrop().into(thumbnail);
        } else {
            Glide.with(context).clear(thumbnail);
        }
        // Replaces any listener from the cell's earlier use. The lambda captures this row's file,
        // and redrawing all rows updates the tick.
        view.setOnClickListener(v -> {
            file.selected = !file.selected;
            notifyDataSetChanged();
        });
        return view;
    }
}
