/*
 * Sorts VideoFile objects newest first by their date field, through one shared stateless instance.
 */
package app.photos;

import model.VideoFile;

import java.util.Comparator;

public final class VideoDateComparator implements Comparator {
	public static final VideoDateComparator INSTANCE =  new VideoDateComparator();
	
	@Override
	public final int compare(Object o1, Object o2){
		// Any element that is not a VideoFile makes the cast throw ClassCastException.
		VideoFile v1 = (VideoFile)o1;
		VideoFile v2 = (VideoFile)o2;
		// Descending order.
		return Long.compare(v2.date, v1.date);
	}
}
