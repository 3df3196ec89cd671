/*
 * Raw comparator that sorts PhotoFolder objects newest date first; passing any other type throws
 * ClassCastException.
 */
package com.calderia.photorecover.Activities;

import java.util.Comparator;

import models.PhotoFolder;

public final class DescendingFolderDateComparator implements Comparator {

    @Override
    public final int compare(Object folder1, Object folder2) {
        return Long.compare(((PhotoFolder) folder2).date, ((PhotoFolder) folder1).date);
    }
}
