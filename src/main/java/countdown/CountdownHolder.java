/*
 * An object field, so the timer and its readers share one changing value.
 */
package countdown;

/**
 * Seconds left on the splash countdown, written by SplashScreen's timer.
 */
public final class CountdownHolder {
    public long remaining;
}
