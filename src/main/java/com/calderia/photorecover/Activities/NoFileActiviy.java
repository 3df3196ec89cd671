package com.calderia.photorecover.Activities;

import android.os.Bundle;

import com.calderia.photorecover.R;

import g.h_2;

/**
 * Plain screen that only shows activity_no_file_activiy.
 */
public class NoFileActiviy extends h_2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_file_activiy);
    }
}
