package com.calderia.photorecover.Activities;

import java.util.Comparator;

import model.AudioItem;

/**
 * Newest first: the arguments are swapped so larger dates sort first. Non-AudioItem items throw
 * ClassCastException.
 */
public final class DescendingAudioDateComparator implements Comparator {

    @Override
    public final int compare(Object file1, Object file2) {
        return Long.compare(((AudioItem) file2).date, ((AudioItem)file1).date);
    }
}
