/*
 * Feeds each VideoFile's path into the inherited paths list. All copying, deleting and result
 * codes come from DeleteTask.
 */
package app.tasks;

import android.content.Context;

import java.util.ArrayList;

import model.VideoFile;

/**
 * DeleteTask over videos: restores them, or with delete removes them from storage.
 */
public class VideoDeleteTask extends DeleteTask {
    public VideoDeleteTask(Context context, ArrayList<VideoFile> videos, ResultCallback callback) {
        this(context, videos, false, callback);
    }

    public VideoDeleteTask(Context context, ArrayList<VideoFile> videos, boolean delete, ResultCallback callback) {
        // paths is filled after the parent constructor returns and before the task can be
        // executed.
        super(context, delete, callback);
        for (VideoFile video : videos) {
            paths.add(video.path);
        }
    }
}
