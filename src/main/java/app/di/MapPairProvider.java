/*
 * Reads one map from each of two providers, each cast to uc2, and on every get call combines both
 * into an nm1 built with the constant 3.
 */
package app.di;

import java.util.Map;

public final class MapPairProvider implements rc2 {
    public final ad2 firstProvider;
    public final ad2 secondProvider;

    public MapPairProvider(ad2 first, ad2 second) {
        this.firstProvider = first;
        this.secondProvider = second;
    }

    @Override
    public final nm1 get() {
        Map first = ((uc2) firstProvider).d();
        Map second = ((uc2) secondProvider).d();
        return new nm1(first, second, 3);
    }
}
