/*
 * Shows the result of a restore. The integer "type" extra picks the screen title and the restore
 * folder: 0 for photos, 1 for video and 2 for audio. The integer "value" extra is shown as the
 * status text. The Up button in the action bar goes back like the Back key.
 */
package com.calderia.photorecover.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.calderia.photorecover.R;

import androidx.appcompat.app.AppCompatActivity;

import util.FilePathUtils;

public class RestoreResultActivity extends AppCompatActivity {
    public String path = "";
    public int resType = 0;
    public String title = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restore_result);
        // A type other than 0, 1 or 2 matches none of the checks below, so the title stays empty
        // and the path line reads only "/".
        this.resType = getIntent().getIntExtra("type", 0);
        // These are separate ifs, not else-ifs, but at most one can match because resType holds a
        // single value.
        if (this.resType == 0) {
            this.title = getString(R.string.photo_recovery);
            this.path = FilePathUtils.resolvePath(getString(R.string.restore_folder_path_photo));
        }
        if (this.resType == 1) {
            this.title = getString(R.string.video_recovery);
            this.path = FilePathUtils.resolvePath(getString(R.string.restore_folder_path_video));
        }
        if (this.resType == 2) {
            this.title = getString(R.string.audio_recovery);
            this.path = FilePathUtils.resolvePath(getString(R.string.restore_folder_path_audio));
        }
        setTitle(this.title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) findViewById(R.id.tvStatus)).setText(String.valueOf(getIntent().getIntExtra("value", 0)));
        ((TextView) findViewById(R.id.tvPath)).setText("File Restored to\n/" + this.path);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled by calling onBackPressed, so it closes this screen the same way the Back
        // key does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
