/*
 * Opens PhotosActivity when a thumbnail from a PhotoAlbumAdapter2 is clicked, carrying that
 * adapter's album key.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.calderia.photorecover.Activities.PhotosActivity;

public final class PhotoAlbumClickListener implements View.OnClickListener {

    public final PhotoAlbumAdapter2 adapter;

    public PhotoAlbumClickListener(PhotoAlbumAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View it) {
        Intent intent = new Intent(this.adapter.context, PhotosActivity.class);
        // The key goes under the extra name "value" and is read from the adapter at click time, so
        // every thumbnail sends the same key, never its own position.
        intent.putExtra("value", this.adapter.albumKey);
        this.adapter.context.startActivity(intent);
    }

}
