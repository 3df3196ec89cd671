/*
 * Links the result of one ad load to one OnDone. The error path calls it directly, and the success
 * path hands it to adCallback so that adCallback.a() calls it instead.
 */
package appopen;

import com.calderia.photorecover.Activities.SplashScreen;

import k3.j_2;

/**
 * Load callback of the app-open ad: a loaded ad is shown over the splash and navigation goes on
 * once it is dismissed; a failed load goes on at once.
 */
public final class AdLoadCallback extends k3.d_2 {
    public final AdCallback adCallback;
    public final SplashScreen activity;
    public final OnDone onDone;

    public AdLoadCallback(AdCallback adCallback, SplashScreen activity, OnDone onDone) {
        this.adCallback = adCallback;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public final void g(j_2 loadAdError) {
        onDone.onDone();
    }

    @Override
    public final void h(Object ad) {
        m3.a_2 appOpenAd = (m3.a_2) ad;
        // Set before c receives the callback, so the callback already holds this onDone.
        adCallback.onDone = onDone;
        appOpenAd.c(adCallback);
        appOpenAd.e(activity);
    }
}
