/*
 * Runnable that recreates an activity unless the activity is finishing. On API 28 and later it
 * simply calls recreate(). Below that, it tries a reflective path through f_2: it reads two values
 * for the activity, registers f_2.a_2 lifecycle callbacks, posts c_2 and later d_2 on f_2.g, and
 * invokes f_2.f on the second value when f_2.a() holds. Any null read or thrown error clears the
 * recreated flag, and the activity is then recreated the ordinary way.
 */
package d0;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

public final class a_2 implements Runnable {
    public final Activity i;

    @Override
    public final void run() {
        boolean recreated;
        Activity activity = this.i;
        if (!activity.isFinishing()) {
            // Reading the field makes sure f_2's static state is initialised.
            Class<?> cls = f_2.a;
            // Starts true. Only the fallback branches and failures set it false, and a false value
            // triggers the plain recreate at the end.
            recreated = true;
            if (Build.VERSION.SDK_INT >= 28) {
                activity.recreate();
            } else if ((!f_2.a() || f_2.f != null) && (f_2.e != null || f_2.d != null)) {
                try {
                    Object token = f_2.c.get(activity);
                    if (token == null) {
                        recreated = false;
                    } else {
                        Object activityClientRecord = f_2.b.get(activity);
                        if (activityClientRecord == null) {
                            recreated = false;
                        } else {
                            Application application = activity.getApplication();
                            f_2.a_2 recreateLifecycleCallbacks = new f_2.a_2(activity);
                            application.registerActivityLifecycleCallbacks(recreateLifecycleCallbacks);
                            Handler handler = f_2.g;
                            // Posted before the invoke, so it runs only after this run() returns.
                            // Posts to one handler run in order, so c_2 runs before d_2.
                            handler.post(new c_2(recreateLifecycleCallbacks, token));
                            try {
                                if (f_2.a()) {
                                    Method method = f_2.f;
                                    // Method.invoke needs exactly nine arguments in parameter
                                    // order; a count or type mismatch throws and sends control to
                                    // the catch.
                                    Object[] args = new Object[9];
                                    args[0] = token;
                                    args[1] = null;
                                    args[2] = null;
                                    args[3] = Integer.valueOf(0);
                                    Boolean bool = Boolean.FALSE;
                                    args[4] = bool;
                                    args[5] = null;
                                    args[6] = null;
                                    args[7] = bool;
                                    args[8] = bool;
                                    method.invoke(activityClientRecord, args);
                                } else {
                                    activity.recreate();
                                }
                            } catch (Throwable cause) {
                                Application application2 = application;
                                f_2.a_2 recreateLifecycleCallbacks2 = recreateLifecycleCallbacks;
                                // d_2 is still posted when the call fails. The error is then
                                // rethrown so that the outer catch falls back to recreate().
                                f_2.g.post(new d_2(application2, recreateLifecycleCallbacks2));
                                throw cause;
                            }
                            handler.post(new d_2(application, recreateLifecycleCallbacks));
                        }
                    }
                } catch (Throwable cause) {
                    recreated = false;
                }
            } else {
                recreated = false;
            }
            if (!recreated) {
                activity.recreate();
            }
        }
    }

    public a_2(Activity activity) {
        this.i = activity;
    }
}
