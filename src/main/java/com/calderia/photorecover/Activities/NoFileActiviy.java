/*
 * Shows the activity_no_file_activiy layout and nothing more, keeping no state and attaching no
 * listeners.
 */
package com.calderia.photorecover.Activities;

import android.os.Bundle;

import com.calderia.photorecover.R;

import androidx.appcompat.app.AppCompatActivity;

public class NoFileActiviy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_file_activiy);
    }
}
