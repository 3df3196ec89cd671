/*
 * Click handler that forwards a position fixed at construction to the onItemClick callback held by
 * an AudioAdapter2.
 */
package app.gallery;

import android.view.View;

public final class AlbumItemClickListener implements View.OnClickListener {
    public final AudioAdapter2 adapter;
    public final int position;

    public AlbumItemClickListener(AudioAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(position);
    }
}
