/*
 * h stores its argument, cast to u3.a_2, in the static MainActivity.mInterstitialAd, and g resets
 * that field to null.
 */
package com.calderia.photorecover.Activities;

import k3.j_2;

public final class InterstitialLoadCallback extends u3.b_2 {

    @Override
    public void g(j_2 loadAdError) {
        MainActivity.mInterstitialAd = null;
    }

    @Override
    public void h(Object interstitialAd) {
        MainActivity.mInterstitialAd = (u3.a_2) interstitialAd;
    }

}
