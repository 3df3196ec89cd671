package app.photos;

import app.model.VideoItem;

import java.util.Comparator;

public final class VideoDateComparator implements Comparator {
	/**
	 * Stateless shared instance. Largest date comes first, and ties compare equal.
	 */
	public static final VideoDateComparator INSTANCE =  new VideoDateComparator();
	
	@Override
	public final int compare(Object o1, Object o2){
		VideoItem v1 = (VideoItem)o1;
		VideoItem v2 = (VideoItem)o2;
		// Descending order.
		return Long.compare(v2.date, v1.date);
	}
}
