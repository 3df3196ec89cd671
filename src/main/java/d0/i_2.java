/*
 * Activity base class that owns a LifecycleRegistry as its lifecycle and routes key events through
 * o0.f_2. Key and shortcut events go first to o0.f_2.a with the window's decor view. Unhandled key
 * events then go to o0.f_2.b, which receives this activity as the o0.f_2.a_2 whose d() reaches
 * Activity's own dispatch.
 */
package d0;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class i_2 extends Activity implements LifecycleOwner, o0.f_2.a_2 {

    public LifecycleRegistry i = new LifecycleRegistry(this);


    @Override
    public void onSaveInstanceState(Bundle outState) {
        LifecycleRegistry lifecycleRegistry = i;
        lifecycleRegistry.d("markState");
        lifecycleRegistry.j();
        super.onSaveInstanceState(outState);
    }

    @Override
    public Lifecycle getLifecycle() {
        return i;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.lifecycle.s_2.c(this);
    }

    @Override
    public final boolean d(KeyEvent event){
        // Calls super, not the override below, so routing back through d() cannot loop into
        // dispatchKeyEvent again.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        View view = getWindow().getDecorView();
        return (view != null && o0.f_2.a(view, event)) || o0.f_2.b(this, view, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        View view = getWindow().getDecorView();
        return (view != null && o0.f_2.a(view, event)) || super.dispatchKeyShortcutEvent(event);
    }
}
