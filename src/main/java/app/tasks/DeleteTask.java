/*
 * Makes one pass over paths on a worker thread, either copying each file into its kind's restore
 * folder or deleting it, and reports a status string on the main thread. Callers fill paths before
 * execute, through the AudioItem constructors or by adding to paths directly, because
 * doInBackground reads it from another thread.
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import model.AudioItem;
import util.FilePathUtils;

/**
 * Copies files into the restore folder of their kind or, with delete, removes them from storage.
 * The callback gets "" when done, "Er1" when a file to restore was gone before the task ran and
 * "Er2" when a copy failed. A delete skips files that are already gone.
 */
public class DeleteTask extends AsyncTask<String, Void, String> {
    public interface ResultCallback {
        void onResult(String result);
    }

    public final Context context;
    public final ArrayList<String> paths = new ArrayList<>();
    public final boolean delete;
    public final ResultCallback callback;

    public DeleteTask(Context context, boolean delete, ResultCallback callback) {
        this.context = context;
        this.delete = delete;
        this.callback = callback;
    }

    public DeleteTask(Context context, ArrayList<AudioItem> items, ResultCallback callback) {
        this(context, items, false, callback);
    }

    public DeleteTask(Context context, ArrayList<AudioItem> items, boolean delete, ResultCallback callback) {
        this(context, delete, callback);
        for (AudioItem item : items) {
            paths.add(item.path);
        }
    }

    @Override
    protected String doInBackground(String... params) {
        // Every file is checked before any is copied, so Er1 means nothing was restored. For
        // example, paths a and b with b missing return Er1, and a is not copied.
        for (String path : paths) {
            if (!delete && !new File(path).exists()) {
                return "Er1";
            }
        }
        try {
            for (String path : paths) {
                File file = new File(path);
                if (delete) {
                    file.delete();
                } else {
                    FilePathUtils.copy(file, FilePathUtils.restoreFolder(context, FilePathUtils.kindOf(file)));
                }
            }
        } catch (IOException e) {
            // Files copied before the failing one stay in the restore folder, and later ones are
            // not tried.
            return "Er2";
        }
        return "";
    }

    /**
     * Runs on the main thread, so the callback may touch views.
     */
    @Override
    protected void onPostExecute(String result) {
        callback.onResult(result);
    }
}
