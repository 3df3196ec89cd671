/*
 * On each animation frame, forwards the animator's current value to the callback stored in the
 * behavior's field i.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import z5.f_2;

public final class BottomSheetSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetSlideListener(BottomSheetBehavior behaviour) {
        behavior = behaviour;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws ClassCastException.
        float animatedValue = (Float) valueAnimator.getAnimatedValue();
        f_2 sheetCallback = behavior.i;
        // A null callback skips the frame silently.
        if (sheetCallback != null) {
            sheetCallback.o(animatedValue);
        }
    }
}
