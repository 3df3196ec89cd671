/*
 * Holds a BottomSheetBehavior and a state value.
 */
package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import p0.g_2;

public final class BottomSheetClickListener implements g_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetClickListener(BottomSheetBehavior behaviour, int i) {
        behavior = behaviour;
        state = i;
    }

    /**
     * Whatever view arrives, passes the stored state to behavior.A and returns true.
     */
    @Override
    public final boolean a(View view) {
        behavior.A(state);
        return true;
    }
}
