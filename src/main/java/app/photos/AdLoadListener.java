/*
 * Shared listener whose callback a() does nothing.
 */
package app.photos;

public final class AdLoadListener implements p3.b_2 {

    public static final AdLoadListener INSTANCE = new AdLoadListener();

    @Override
    public final void a() {
    }
}
