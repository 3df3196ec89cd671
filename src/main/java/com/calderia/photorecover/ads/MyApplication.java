package com.calderia.photorecover.ads;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * Application class; it keeps itself for the code that has no context of its own.
 */
@SuppressLint("RestrictedApi")
public final class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
