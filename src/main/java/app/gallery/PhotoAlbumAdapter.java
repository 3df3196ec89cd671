/*
 * Shows one card per photo folder, each with a picture count and a horizontal strip of that
 * folder's images, which PhotoAlbumAdapter2 builds on each bind. A tap on a card opens
 * PhotosActivity with the folder's index in folders as the "value" extra. The activity is started
 * from the listener, which must be an AlbumPhotoActivity.
 */
package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.Activities.AlbumPhotoActivity;
import com.calderia.photorecover.Activities.PhotosActivity;
import com.calderia.photorecover.R;

import java.util.ArrayList;
import java.util.Objects;

import model.PhotoAlbum;

public final class PhotoAlbumAdapter extends RecyclerView.Adapter {
    public PhotoAlbumListener listener;
    /**
     * Has no default value, so it stays null until the constructor sets it; getItemCount reads it
     * directly.
     */
    public ArrayList<PhotoAlbum> folders;
    public Context context;

    public final class PhotoAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecyclerView recyclerView;
        public TextView folderText;
        public PhotoAlbumListener listener;

        public PhotoAlbumViewHolder(View view, PhotoAlbumListener albumListener) {
            super(view);
            recyclerView = view.findViewById(R.id.recycler_view_list);
            folderText = view.findViewById(R.id.tv_folder2);
            listener = albumListener;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            int position = getAdapterPosition();
            // The listener is cast to the activity that starts the next screen; any other listener
            // type throws ClassCastException here.
            Context activity = (AlbumPhotoActivity) listener;
            Objects.requireNonNull(activity);
            Intent intent = new Intent(activity.getApplicationContext(), PhotosActivity.class);
            intent.putExtra("value", position);
            activity.startActivity(intent);
        }
    }

    public interface PhotoAlbumListener {}

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoAlbumViewHolder photoAlbumViewHolder = (PhotoAlbumViewHolder) holder;
        // A folder with 12 images shows "12 Pictures".
        photoAlbumViewHolder.folderText.setText(folders.get(position).images.size() + " Pictures");
        PhotoAlbumAdapter2 photoListAdapter = new PhotoAlbumAdapter2(context, folders.get(position).images, position);
        // A fixed size lets the strip skip re-measuring itself when its content changes. A new
        // adapter and layout manager are still set on every bind.
        photoAlbumViewHolder.recyclerView.setHasFixedSize(true);
        photoAlbumViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        photoAlbumViewHolder.recyclerView.setAdapter(photoListAdapter);
    }

    public PhotoAlbumAdapter(Context context, ArrayList<PhotoAlbum> folders, PhotoAlbumListener listener) {
        this.context = context;
        this.folders = folders;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return folders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PhotoAlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_album_new, viewGroup, false), listener);
    }
}
