/*
 * Adds an audio list to PhotoFolder's date. ScanImagesActivty fills and sorts it.
 */
package model;

import java.util.ArrayList;

import models.PhotoFolder;

/**
 * A folder's audios, newest first.
 */
public class AudioAlbum extends PhotoFolder {
    public ArrayList<AudioItem> audios = new ArrayList<>();
}
