/*
 * Permission and activity helper. c checks the requested permissions first. On API 23 and later it
 * lets an e_2 activity run i() and then asks the platform through c_2.b. Below API 23 it answers a
 * d_2 activity itself with the current grant state, and does nothing for other activities. The
 * nested classes each forward single calls to Activity and SharedElementCallback APIs.
 */
package d0;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Arrays;

public final class b_2 extends e0.a_2 {
    public interface d_2 {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface e_2 {
        void i();
    }

    public static final int b;

    static {
        b = 0;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either kind of entry throws
     * IllegalArgumentException before any request is made; an empty array passes.
     */
    public static void c(final Activity activity, final String[] permissions,
            final int requestCode) {
        String[] arr = permissions;
        int length = arr.length;
        for (int i = 0; i < length; i++) {
            if (TextUtils.isEmpty(arr[i])) {
                throw new IllegalArgumentException(android.support.v4.media.b_2.a(
                        android.support.v4.media.b_2.b("Permission request for permissions "),
                        Arrays.toString(permissions), " must not contain null or empty values"));
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity instanceof e_2) {
                ((e_2) activity).i();
            }
            // The calls in c_2 exist only from API 23, which is why this one is reached only after
            // the version check.
            c_2.b(activity, permissions, requestCode);
        } else if (activity instanceof d_2) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Posted to the main looper so the callback arrives later, as it would after a
            // platform request, and not during this call.
            handler.post(new Runnable() {

                @Override
                public final void run() {
                    int[] grantResults = new int[permissions.length];
                    PackageManager packageManager = activity.getPackageManager();
                    String packageName = activity.getPackageName();
                    int permissionCount = permissions.length;
                    for (int i = 0; i < permissionCount; i++) {
                        // Each entry is PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED
                        // (-1). For two permissions where only the first is granted, the array is
                        // {0, -1}.
                        grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                    }
                    ((d_2) activity).onRequestPermissionsResult(requestCode, permissions,
                            grantResults);
                }
            });
        }
    }

    public static final class c_2 {

        /**
         * Throws ClassCastException unless given a
         * SharedElementCallback.OnSharedElementsReadyListener.
         */
        public static void a(Object sharedElementCallbackObj) {
            ((SharedElementCallback.OnSharedElementsReadyListener) sharedElementCallbackObj).onSharedElementsReady();
        }

        public static boolean c(Activity activity, String str) {
            return activity.shouldShowRequestPermissionRationale(str);
        }

        public static void b(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * Thin wrappers over Activity calls; the request code and options are passed through
     * unchanged.
     */
    public static final class b_3 {

        public static void a(Activity activity) {
            activity.finishAffinity();
        }

        public static void b(Activity activity, Intent intent, int requestCode,
                Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        public static void c(Activity activity, IntentSender intent, int requestCode,
                Intent fillInIntent,
                int flagsMask, int flagsValues,
                int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags,
                    options);
        }
    }
}
