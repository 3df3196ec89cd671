/*
 * Adds a video list to PhotoFolder's date. ScanImagesActivty fills and sorts it.
 */
package model;

import java.util.ArrayList;

import models.PhotoFolder;

/**
 * A folder's videos, newest first.
 */
public class VideoAlbum extends PhotoFolder {
    public ArrayList<VideoFile> videos = new ArrayList<>();
}
