package app.gallery;

import android.view.View;

public final class AlbumItemClickListener implements View.OnClickListener {
    public final AlbumItemAdapter adapter;
    /**
     * Fixed at construction, so the position reported is the one captured then, even if the row
     * has since moved.
     */
    public final int position;

    public AlbumItemClickListener(AlbumItemAdapter albumItemAdapter, int i) {
        adapter = albumItemAdapter;
        position = i;
    }

    @Override
    public final void onClick(View view) {
        AlbumItemAdapter albumItemAdapter = adapter;
        albumItemAdapter.listener.onItemClick(position);
    }
}
