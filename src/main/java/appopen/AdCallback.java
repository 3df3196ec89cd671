/*
 * a() calls onDone when one is set. AdLoadCallback assigns onDone before passing this object to
 * the ad.
 */
package appopen;

/**
 * Full-screen callback of the app-open ad: its dismissal hands on to onDone.
 */
public final class AdCallback extends androidx.activity.result.c_2 {
    public OnDone onDone;

    @Override
    public final void a() {
        if (onDone != null) {
            onDone.onDone();
        }
    }
}
