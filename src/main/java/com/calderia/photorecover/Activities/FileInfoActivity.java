/*
 * Reads a serialized VideoFile from the intent and fills five labels from it. File is used only to
 * split the path, so size and date are the values recorded when the scan built the object.
 */
package com.calderia.photorecover.Activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calderia.photorecover.R;

import java.io.File;
import java.text.DateFormat;

import model.VideoFile;
import util.FilePathUtils;

/**
 * Shows the name, folder, size, date and type of the video passed as "ojectVideo".
 */
public class FileInfoActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_info);
        VideoFile video = (VideoFile) getIntent().getSerializableExtra("ojectVideo");
        File file = new File(video.path);
        ((TextView) findViewById(R.id.tvName)).setText("Name: " + file.getName());
        ((TextView) findViewById(R.id.tvFolder)).setText("Folder: " + file.getParent());
        ((TextView) findViewById(R.id.tvSize)).setText("Size: " + FilePathUtils.formatSize(video.size));
        ((TextView) findViewById(R.id.tvDate)).setText("Date: " + DateFormat.getDateInstance().format(video.date) + "  " + video.time);
        ((TextView) findViewById(R.id.tvType)).setText("Type: " + video.type);
    }
}
