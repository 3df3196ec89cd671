package com.calderia.photorecover.Activities;

import java.util.Comparator;

import models.AudioFile;

/**
 * Newest first: the arguments are swapped so larger dates sort first. Non-AudioFile items throw
 * ClassCastException.
 */
public final class DescendingAudioDateComparator implements Comparator {

    @Override
    public final int compare(Object file1, Object file2) {
        return Long.compare(((AudioFile) file2).date, ((AudioFile)file1).date);
    }
}
