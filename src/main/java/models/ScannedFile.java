/*
 * selected starts false. The grid adapter and its selection share these same objects.
 */
package models;

import java.io.File;

/**
 * A file in the scanner grids; selected holds its selection.
 */
public class ScannedFile {
    public final File file;
    public boolean selected;

    public ScannedFile(File file) {
        this.file = file;
    }
}
