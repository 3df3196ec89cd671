package z;

/**
 * Tile taps counted by MainActivity to space out its interstitial ads.
 */
public final class d_2 {
    public static int i;
}
