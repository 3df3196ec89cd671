/*
 * Adds an image list to PhotoFolder's date. ScanImagesActivty fills and sorts it.
 */
package model;

import java.util.ArrayList;

import models.PhotoFolder;

/**
 * A folder's images, newest first.
 */
public class PhotoAlbum extends PhotoFolder {
    public ArrayList<PhotoItem> images = new ArrayList<>();
}
