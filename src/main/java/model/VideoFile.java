/*
 * Every field is fixed when the scan builds the object. time uses the default locale's short time
 * format at that moment.
 */
package model;

import java.io.File;
import java.io.Serializable;
import java.text.DateFormat;

/**
 * A video found by the scan: time is its time of day, type its extension. selected holds its
 * selection on the videos screen; the whole object travels as an Intent extra.
 */
public class VideoFile implements Serializable {
    public String path;
    public long date;
    public String time;
    public long size;
    public String type;
    public boolean selected;

    public VideoFile(File file) {
        path = file.getPath();
        date = file.lastModified();
        time = DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
        size = file.length();
        // Keeps the extension's case, so clip.MP4 gives MP4. A path with no dot gives the whole
        // path.
        type = path.substring(path.lastIndexOf('.') + 1);
    }
}
