/*
 * Sorts PhotoItem objects newest first by their date field, through one shared stateless instance.
 */
package app.photos;

import model.PhotoItem;

import java.util.Comparator;

public final class ImageDateComparator implements Comparator {
	public static final ImageDateComparator INSTANCE =  new ImageDateComparator();
	
	@Override
	public final int compare(Object o1, Object o2) {
		// Any element that is not a PhotoItem makes the cast throw ClassCastException.
		PhotoItem item1 = (PhotoItem) o1;
		PhotoItem item2 = (PhotoItem)o2;
		// Descending order.
		return Long.compare(item2.date, item1.date);
	}
}
