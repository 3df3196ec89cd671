/*
 * Builds the audio list for one scanned folder. onCreate copies that folder's items into its own
 * list and hands them to AudioAdapter. It then wires the select-all box and the delete and restore
 * buttons to listeners, each given this activity.
 */
package com.calderia.photorecover.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calderia.photorecover.R;

import java.util.ArrayList;

import app.gallery.AudioAdapter;
import app.photos.AudioCheckListener;
import app.photos.AudioRecoverClickListener;
import model.AudioItem;

/**
 * Lists the audio files of one folder of ScanImagesActivty.audioFolders, chosen by the "value"
 * extra, for restore or delete.
 */
public class AudioActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public CheckBox selectAllBox;
    public AudioAdapter adapter;
    public ArrayList<AudioItem> items = new ArrayList<>();
    public int position;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        setTitle(getString(R.string.audio_recovery));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.gv_folder);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        selectAllBox = findViewById(R.id.checkboxSelectAll);
        // Index into ScanImagesActivty.audioFolders. A missing extra means the first folder.
        position = getIntent().getIntExtra("value", 0);
        // An out-of-range position leaves items empty instead of throwing. For example, 3 with two
        // folders shows an empty list.
        if (ScanImagesActivty.audioFolders.size() > position) {
            // clone is a shallow copy. Removing rows from items leaves the folder's list alone,
            // but both lists share the same AudioItem objects and their checked flags.
            items.addAll((ArrayList<AudioItem>) ScanImagesActivty.audioFolders.get(position).audios.clone());
        }
        adapter = new AudioAdapter(this, items);
        recyclerView.setAdapter(adapter);

        selectAllBox.setOnCheckedChangeListener(new AudioCheckListener(this));
        findViewById(R.id.btnDelete).setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.btnRestore).setOnClickListener(new AudioRecoverClickListener(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Goes back like the system button, and the menu item is still passed on to the
            // superclass.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
