package com.calderia.photorecover.ads;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * Application class with no setup beyond the platform default.
 */
@SuppressLint("RestrictedApi")
public final class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
