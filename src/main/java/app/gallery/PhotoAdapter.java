/*
 * Shows photos as cards with a date, size, thumbnail and check icon, keeping selection in each
 * PhotoItem's checked flag. A tap on a card runs PhotoToggleListener, which flips the flag and the
 * icon together. getSelectedItems collects the flagged items, and clearSelection resets them and
 * redraws.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.calderia.photorecover.R;
import com.calderia.photorecover.Utils.SquareImageView;

import java.text.DateFormat;
import java.util.ArrayList;

import model.PhotoItem;
import util.FilePathUtils;

public final class PhotoAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PhotoItem> items = new ArrayList<>();

    public final class PhotoViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView checkIcon;
        public SquareImageView imageView;
        public TextView sizeText;
        public TextView dateText;

        public PhotoViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.tvDate);
            sizeText = view.findViewById(R.id.tvSize);
            imageView = view.findViewById(R.id.iv_image);
            checkIcon = view.findViewById(R.id.isChecked);
            cardView = view.findViewById(R.id.album_card);
        }
    }

    /**
     * Returns the checked items in list order in a new list; the list is empty when items is null.
     */
    public final ArrayList<PhotoItem> getSelectedItems() {
        ArrayList<PhotoItem> selected = new ArrayList<>();
        if(items != null) {
            for(int i = 0; i < items.size(); i++) {
                if(items.get(i).checked) {
                    selected.add(items.get(i));
                }
            }
        }
        return selected;
    }

    public final void clearSelection() {
        if(items != null) {
            for(int i = 0; i < items.size(); i++) {
                if(items.get(i).checked) {
                    items.get(i).checked = false;
                }
            }
            // Rebinding hides every check icon, since onBindViewHolder sets visibility from the
            // cleared flags.
            notifyDataSetChanged();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        PhotoItem photoItem = items.get(position);
        photoViewHolder.dateText.setText(DateFormat.getDateInstance().format(Long.valueOf(photoItem.date)));
        photoViewHolder.sizeText.setText(FilePathUtils.formatSize(photoItem.size));
        // Visibility is set in both branches because a recycled holder may still show the previous
        // item's icon.
        if(photoItem.checked) {
            photoViewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            photoViewHolder.checkIcon.setVisibility(View.GONE);
        }
        try {
            Glide.with(context).load("file://" + items.get(position).path).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().dontAnimate().into(photoViewHolder.imageView);
        } catch (Exception e) {
            // A failure while starting the load shows its message in a short toast instead of
            // aborting the bind.
            Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The listener captures the current item and holder, so a tap updates the photo now shown.
        photoViewHolder.cardView.setOnClickListener(new PhotoToggleListener(photoItem, photoViewHolder));
    }

    public PhotoAdapter(Context context, ArrayList<PhotoItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_photo, viewGroup, false));
    }
}
