/*
 * Static, so the whole process shares one count starting at zero.
 */
package com.calderia.photorecover.Activities;

/**
 * Tile taps counted by MainActivity to space out its interstitial ads.
 */
public final class TapCounter {
    public static int taps;
}
