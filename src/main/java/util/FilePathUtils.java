/*
 * Holds the shared helpers behind every scan and restore. kindOf classifies a file by extension,
 * and findMedia walks a tree collecting files of a kind. restoreFolder maps a kind to its folder
 * under external storage, and copy writes a file into that folder. The kind numbers 0, 1 and 2
 * index both EXTENSIONS and RESTORE_FOLDERS, so the two arrays must keep the same order.
 */
package util;

import android.content.Context;
import android.os.Environment;

import com.calderia.photorecover.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Sizes, restore folders and the media files on storage.
 */
public final class FilePathUtils {
    /** File name endings of photos, videos and audio files, by kind 0, 1 and 2. */
    public static final String[] EXTENSIONS = {
            "jpg|jpeg|png|gif|bmp|webp|heic", "mp4|3gp|mkv|avi|mov|webm", "mp3|wav|m4a|aac|ogg|flac|amr"};
    /**
     * String resource ids, read through resolvePath, so a value may carry leading or trailing
     * slashes.
     */
    public static final int[] RESTORE_FOLDERS = {
            R.string.restore_folder_path_photo, R.string.restore_folder_path_video, R.string.restore_folder_path_audio};

    /** For example, 1536 gives "1.5 KB". */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        // The largest power of 1024 not above the size picks the unit. For example, 5000000 gives
        // unit 2, and 5000000 / 1048576 = 4.77, shown as 4.8 MB.
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    /** A restore folder's path below the storage root, without its outer slashes. */
    public static String resolvePath(String path) {
        // For example, " /a/b/ " becomes "a/b", and inner slashes are kept.
        return path.trim().replaceAll("^/+|/+$", "");
    }

    /** The restore folder of a kind (0 photos, 1 videos, 2 audio). */
    public static File restoreFolder(Context context, int kind) {
        // kind must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
        return new File(Environment.getExternalStorageDirectory(), resolvePath(context.getString(RESTORE_FOLDERS[kind])));
    }

    /** 0 for a photo, 1 for a video, 2 for an audio file, -1 for anything else. */
    public static int kindOf(File file) {
        // Lower-casing with a fixed locale makes IMG.JPG match jpg whatever the device language.
        String name = file.getName().toLowerCase(Locale.US);
        int dot = name.lastIndexOf('.');
        for (int kind = 0; kind < EXTENSIONS.length; kind++) {
            // matches needs the whole extension to fit one alternative. So song.mp3 gives 2,
            // archive.tar.gz gives -1, and a name with no dot gives -1.
            if (dot >= 0 && name.substring(dot + 1).matches(EXTENSIONS[kind])) {
                return kind;
            }
        }
        return -1;
    }

    /** Adds the files of a kind (-1 for all three) below dir, hidden folders included. */
    public static void findMedia(File dir, int kind, ArrayList<File> found) {
        File[] children = dir.listFiles();
        // listFiles gives null when dir is not a directory or can't be read, and either way
        // nothing is added.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Each subfolder is searched when it comes up in the listing, so results are depth
            // first in listing order. listFiles itself guarantees no order.
            if (child.isDirectory()) {
                findMedia(child, kind, found);
                continue;
            }
            int childKind = kindOf(child);
            if (childKind >= 0 && (kind < 0 || childKind == kind)) {
                found.add(child);
            }
        }
    }

    /** Copies file into dir, which is made if missing. */
    public static void copy(File file, File dir) throws IOException {
        // If dir can't be made, opening the output fails with FileNotFoundException, an
        // IOException the callers handle.
        dir.mkdirs();
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(dir, file.getName()))) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file, and each pass writes only the n bytes just
            // read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
