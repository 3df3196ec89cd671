/*
 * Values are captured once, when the scan builds the item, and a missing file gives 0 for both
 * date and size. Serializable so it can travel in Intent extras.
 */
package model;

import java.io.File;
import java.io.Serializable;

/**
 * A photo found by the scan. checked holds its selection on the photos screen.
 */
public class PhotoItem implements Serializable {
    public String path;
    public long date;
    public long size;
    public boolean checked;

    public PhotoItem(File file) {
        path = file.getPath();
        date = file.lastModified();
        size = file.length();
    }
}
