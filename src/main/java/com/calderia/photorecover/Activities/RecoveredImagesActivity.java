/*
 * Fills files once in onCreate by searching the restore folder for kind, then shows them with a
 * layout and adapter chosen by kind. Taps are handled in onItemClick. Both methods are final, so
 * subclasses differ only in the kind they pass.
 */
package com.calderia.photorecover.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.R;

import java.io.File;
import java.util.ArrayList;

import app.gallery.AudioAdapter2;
import app.gallery.FileAdapter;
import app.gallery.OnItemClickListener;
import util.FilePathUtils;

/**
 * Lists what was restored into the restore folder of its kind (0 photos here; the videos and
 * audio screens set their own). A tapped photo opens the pager; a video or audio file opens in a
 * viewer that the user picks.
 */
public class RecoveredImagesActivity extends AppCompatActivity implements OnItemClickListener {
    /**
     * Indexed by kind, so kind must be 0, 1 or 2.
     */
    public static final String[] TITLES = {"Recovered Images", "Recovered Videos", "Recovered Audios"};
    public final int kind;
    public ArrayList<File> files = new ArrayList<>();

    public RecoveredImagesActivity() {
        this(0);
    }

    public RecoveredImagesActivity(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovered);
        setTitle(TITLES[kind]);
        // Only files of this kind are listed; for example, an mp3 left in the photo restore folder
        // is skipped. The list is not refreshed when the screen resumes.
        FilePathUtils.findMedia(FilePathUtils.restoreFolder(this, kind), kind, files);
        RecyclerView list = findViewById(R.id.recycler_view_files);
        // Audio gets one row per file, while photos and videos get a three-column grid.
        if (kind == 2) {
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new AudioAdapter2(this, files, this));
        } else {
            list.setLayoutManager(new GridLayoutManager(this, 3));
            list.setAdapter(new FileAdapter(this, files, this));
        }
    }

    @Override
    public final void onItemClick(int position) {
        if (kind == 0) {
            Intent intent = new Intent(this, ViewRecoveredImages.class);
            // ArrayList and File are both Serializable, so the whole list travels as one extra.
            intent.putExtra("files", files);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", files.get(position)), kind == 1 ? "video/*" : "audio/*");
        // Lets the app the user picks read the content URI without storage access of its own.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Complete action using"));
    }
}
