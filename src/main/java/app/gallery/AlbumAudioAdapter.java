/*
 * Shows one card per audio album, each card holding a nested single-column list of that album's
 * items, which AudioAlbumAdapter builds on every bind. A tap on a card opens AudioActivity with
 * the album's index in albums as the "value" extra. The activity is started from the listener,
 * which must be an AlbumAudioActivity for the cast in the click handler to succeed. The decoration
 * gives every nested row the same spacing on its left, right and bottom sides, plus top spacing
 * above position 0.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.Activities.AlbumAudioActivity;
import com.calderia.photorecover.Activities.AudioActivity;
import com.calderia.photorecover.R;

import java.util.ArrayList;
import java.util.Objects;

import model.AudioAlbum;

public final class AlbumAudioAdapter extends RecyclerView.Adapter {
    public AudioAlbumListener listener;
    public ArrayList<AudioAlbum> albums = new ArrayList<>();
    public Context context;

    public final class AudioAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RecyclerView recyclerView;
        public TextView dateText;
        public AudioAlbumListener listener;

        public AudioAlbumViewHolder(View view, AudioAlbumListener albumListener) {
            super(view);
            recyclerView = view.findViewById(R.id.recycler_view_list);
            dateText = view.findViewById(R.id.tvDate);
            listener = albumListener;
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            // The card's current index in albums at click time is sent as the "value" extra.
            int position = getAdapterPosition();
            // The listener passed to the adapter doubles as the activity that starts the next
            // screen; any other listener type throws ClassCastException here.
            Context activity = (AlbumAudioActivity) listener;
            Objects.requireNonNull(activity);
            Intent intent = new Intent(activity.getApplicationContext(), AudioActivity.class);
            intent.putExtra("value", position);
            activity.startActivity(intent);
        }
    }

    public final class AlbumSpacingDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public AlbumSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        // Offsets for a single-column grid; only the first row gets top spacing
        @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            int position = recyclerView.getChildAdapterPosition(view);
            // With one column, position % 1 is always 0, so both formulas reduce to spacing. For
            // spacing 30, left = 30 - 0 = 30 and right = (0 + 1) * 30 = 30.
            int column = position % 1;
            rect.left = spacing - ((column * spacing) / 1);
            rect.right = ((column + 1) * spacing) / 1;
            // Position 0 gets 30 px of top spacing in that example. Every row gets 30 px below, so
            // rows sit one spacing apart.
            if(position < 1) {
                rect.top = spacing;
            }
            rect.bottom = spacing;
        }
    }

    public interface AudioAlbumListener {}

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioAlbumViewHolder audioAlbumViewHolder = (AudioAlbumViewHolder) holder;
        // The label is the item count plus a fixed word; an album with 4 items shows "4 Audio".
        audioAlbumViewHolder.dateText.setText(albums.get(position).audios.size() + " Audio");
        // A fresh inner adapter is built on every bind and carries the album's position along with
        // its items.
        AudioAlbumAdapter audioAlbumAdapter = new AudioAlbumAdapter(context, albums.get(position).audios, position);
        audioAlbumViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        // 10 dp becomes 30 px at density 3.0, rounded to an int. A recycled holder keeps the
        // spacing it was given on its first bind.
        if (audioAlbumViewHolder.recyclerView.getItemDecorationCount() == 0) {
            audioAlbumViewHolder.recyclerView.addItemDecoration(new AlbumSpacingDecoration(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()))));
        }
        audioAlbumViewHolder.recyclerView.setAdapter(audioAlbumAdapter);
    }

    public AlbumAudioAdapter(Context context, ArrayList<AudioAlbum> albums, AudioAlbumListener listener) {
        this.context = context;
        // The caller's list replaces the empty default and is read directly by getItemCount and
        // onBindViewHolder.
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return albums.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AudioAlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_audio, viewGroup, false), listener);
    }
}
