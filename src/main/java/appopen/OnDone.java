/*
 * AdCallback.a() and AdLoadCallback.g() are the callers shown. Implementers decide what comes
 * next.
 */
package appopen;

/**
 * Called once the app-open ad is done with, shown or not, so the app can move on.
 */
public interface OnDone {
    void onDone();
}
