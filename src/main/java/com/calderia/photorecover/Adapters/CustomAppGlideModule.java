package com.calderia.photorecover.Adapters;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds no behaviour of its own. Everything comes from AppGlideModule.
 */
public final class CustomAppGlideModule extends AppGlideModule {
}
