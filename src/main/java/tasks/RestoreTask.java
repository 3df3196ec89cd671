/*
 * Copies the given ScannedFile list on a worker thread, one file at a time. It always ends by
 * sending 2000, whatever failed.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;

import models.ScannedFile;
import util.FilePathUtils;

/**
 * Copies each selected file into the restore folder of its kind, then sends 2000 to the handler.
 */
public class RestoreTask extends AsyncTask<String, Void, Void> {
    public final Context context;
    public final ArrayList<ScannedFile> selected;
    public final Handler handler;

    public RestoreTask(Context context, ArrayList<ScannedFile> selected, Handler handler) {
        this.context = context;
        this.selected = selected;
        this.handler = handler;
    }

    @Override
    protected Void doInBackground(String... params) {
        for (ScannedFile file : selected) {
            try {
                // kindOf must give 0 to 2 here, as it does for FileScanTask results, or
                // restoreFolder throws. Each copy keeps the source name, so an earlier restore
                // with the same name is overwritten.
                FilePathUtils.copy(file.file, FilePathUtils.restoreFolder(context, FilePathUtils.kindOf(file.file)));
            } catch (IOException e) {
                // A file that can't be copied is skipped; the others still are.
            }
        }
        // Sent once per run, with no count of the files that failed.
        handler.sendEmptyMessage(2000);
        return null;
    }
}
