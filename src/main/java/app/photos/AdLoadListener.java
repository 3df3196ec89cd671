package app.photos;

import com.calderia.photorecover.Activities.MainActivity;

public final class AdLoadListener implements p3.b_2 {

    /**
     * Stateless, so one shared instance serves every registration.
     */
    public static final AdLoadListener INSTANCE = new AdLoadListener();

    @Override
    public final void a() {
        u3.a_2 ad = MainActivity.mInterstitialAd;
    }
}
