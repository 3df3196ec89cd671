/*
 * Callback that receives the list position of a clicked item.
 */
package app.gallery;

public interface OnItemClickListener {
    void onItemClick(int position);
}
