/*
 * Click handler that flips a photo's checked flag and shows or hides its card's check icon to
 * match.
 */
package app.gallery;

import android.view.View;

import model.PhotoItem;

public final class PhotoToggleListener implements View.OnClickListener {
    public final PhotoItem photoItem;
    public final PhotoAdapter.PhotoViewHolder photoViewHolder;

    @Override
    public final void onClick(View view) {
        // Starts as true so the else branch only has to show the icon; an unchecked photo becomes
        // checked.
        boolean checked = true;
        if(photoItem.checked) {
            // The icon and the checked flag flip together so that a rebind shows the same state.
            photoViewHolder.checkIcon.setVisibility(View.GONE);
            checked = false;
        } else {
            photoViewHolder.checkIcon.setVisibility(View.VISIBLE);
        }
        photoItem.checked = checked;
    }

    public PhotoToggleListener(PhotoItem photoItem, PhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.photoItem = photoItem;
        this.photoViewHolder = photoViewHolder;
    }
}
