package com.calderia.photorecover.Adapters;

import b3.a_2;

/**
 * Adds no behaviour of its own. Everything comes from a_2.
 */
public final class CustomAppGlideModule extends a_2 {
}
