/*
 * Walks either the three restore folders or every top-level entry of external storage on a worker
 * thread. It reports progress after each entry and finally sends one list of ScannedFile wrappers.
 * Both messages go through the handler, so they arrive on the handler's thread, not this one.
 */
package tasks;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;

import com.calderia.photorecover.ads.MyApplication;

import java.io.File;
import java.util.ArrayList;

import models.ScannedFile;
import util.FilePathUtils;

/**
 * "all" finds the photos, videos and audio files on the storage, "restored" the files in the
 * restore folders. The handler gets 3000 with the count so far, then 1000 with the list.
 */
public class FileScanTask extends AsyncTask<String, Void, Void> {
    public final Handler handler;

    public FileScanTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(String... params) {
        ArrayList<File> dirs = new ArrayList<>();
        // Any other value, null included, scans the whole storage. params must hold at least one
        // element.
        if ("restored".equals(params[0])) {
            for (int kind = 0; kind < 3; kind++) {
                dirs.add(FilePathUtils.restoreFolder(MyApplication.instance, kind));
            }
        } else {
            // listFiles gives null when the root can't be read, which leaves dirs empty and ends
            // in an empty list.
            File[] children = Environment.getExternalStorageDirectory().listFiles();
            if (children != null) {
                for (File child : children) {
                    dirs.add(child);
                }
            }
        }
        ArrayList<File> found = new ArrayList<>();
        for (File dir : dirs) {
            if (dir.isDirectory()) {
                FilePathUtils.findMedia(dir, -1, found);
            } else if (FilePathUtils.kindOf(dir) >= 0) {
                found.add(dir);
            }
            // The count is cumulative: after folders with 4 and 6 files, the messages carry 4,
            // then 10.
            handler.obtainMessage(3000, found.size()).sendToTarget();
        }
        ArrayList<ScannedFile> result = new ArrayList<>();
        for (File file : found) {
            result.add(new ScannedFile(file));
        }
        handler.obtainMessage(1000, result).sendToTarget();
        return null;
    }
}
