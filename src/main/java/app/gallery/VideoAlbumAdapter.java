/*
 * Shows one card per video folder, each with a video count and a horizontal strip of that folder's
 * videos, which VideoAlbumAdapter2 builds on each bind. A tap on a card opens VideoActivity with
 * the folder's index in videoFolders as the "value" extra. The activity is started from the
 * listener, which must be an AlbumVideoActivity.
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

import com.calderia.photorecover.Activities.AlbumVideoActivity;
import com.calderia.photorecover.Activities.VideoActivity;
import com.calderia.photorecover.R;

import java.util.ArrayList;
import java.util.Objects;

import model.VideoAlbum;

public final class VideoAlbumAdapter extends RecyclerView.Adapter {
    public VideoAlbumListener listener;
    /**
     * The empty default is replaced by the list the constructor receives.
     */
    public ArrayList<VideoAlbum> videoFolders = new ArrayList<>();
    public Context context;

    public final class VideoAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecyclerView recyclerView;
        public TextView folderText;
        public VideoAlbumListener listener;

        public VideoAlbumViewHolder(View view, VideoAlbumListener albumListener) {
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
            Context activity = (AlbumVideoActivity) listener;
            Objects.requireNonNull(activity);
            Intent intent = new Intent(activity.getApplicationContext(), VideoActivity.class);
            intent.putExtra("value", position);
            activity.startActivity(intent);
        }
    }

    public interface VideoAlbumListener {}

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoAlbumViewHolder videoAlbumViewHolder = (VideoAlbumViewHolder) holder;
        // A folder with 5 videos shows "5 Videos".
        videoAlbumViewHolder.folderText.setText(videoFolders.get(position).videos.size() + " Videos");
        VideoAlbumAdapter2 videoListAdapter = new VideoAlbumAdapter2(context, videoFolders.get(position).videos, position);
        // The inner adapter and its horizontal layout manager are rebuilt on each bind, with the
        // folder's position passed to the adapter.
        videoAlbumViewHolder.recyclerView.setHasFixedSize(true);
        videoAlbumViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        videoAlbumViewHolder.recyclerView.setAdapter(videoListAdapter);
    }

    public VideoAlbumAdapter(Context context, ArrayList<VideoAlbum> videoFolders, VideoAlbumListener listener) {
        this.context = context;
        this.videoFolders = videoFolders;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return videoFolders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VideoAlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_album_new, viewGroup, false), listener);
    }
}
