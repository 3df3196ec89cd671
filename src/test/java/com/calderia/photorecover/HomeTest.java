/*
 * Exercises the app's entry points: the splash screen resolved from the manifest, the home tiles
 * under granted and denied media permissions, the tap counter that puts an interstitial before a
 * screen, and the banner placement. launch and home are the two setups. home grants the three
 * READ_MEDIA permissions when asked, builds MainActivity and idles the looper so work posted
 * during creation has run. TapCounter.taps is static and shared across tests, so each test that
 * taps sets it first.
 */
package com.calderia.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.widget.FrameLayout;

import com.calderia.photorecover.Activities.MainActivity;
import com.calderia.photorecover.Activities.RecoveredImagesActivity;
import com.calderia.photorecover.Activities.RecoveredVideosActivity;
import com.calderia.photorecover.Activities.ScanImagesActivty;
import com.calderia.photorecover.Activities.SplashScreen;
import com.calderia.photorecover.Activities.TapCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Starts the launcher activity that the manifest declares and lets its 2 s splash run out. */
    static Intent launch(boolean online) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity answering MAIN/LAUNCHER in this package instead of naming a
        // class, so the test follows whatever the manifest declares; get(0) throws if none does.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        if (!online) {
            // With no networks the splash sees the device offline; the test expects the home
            // screen either way.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        }
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type).setup().get();
        // Three seconds of looper time covers the delayed post; the splash must both finish and
        // have started the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The README's start command: prints the screen that shows once the splash has run out. */
    @Test
    public void splashOpensHomeScreenOnline() throws Exception {
        Intent next = launch(true);
        // Printed so that a run of this test alone shows which screen follows.
        System.out.println("Screen shown after the splash: " + next.getComponent().getShortClassName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashOpensHomeScreenOffline() throws Exception {
        assertEquals(MainActivity.class.getName(), launch(false).getComponent().getClassName());
    }

    static MainActivity home(boolean permitted) {
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void tileOpensItsScreenOnlyWithPermissions() {
        TapCounter.taps = 0;
        MainActivity main = home(true);
        main.findViewById(R.id.scanVideos).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanImagesActivty.class.getName(), next.getComponent().getClassName());
        // scanVideos passes position 1, the kind number the scan screen uses for videos.
        assertEquals(1, next.getIntExtra("position", -1));

        // A second MainActivity in the same test, built while the permissions granted above still
        // hold.
        MainActivity denied = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The denial is applied after setup so that it is what the click sees; the grant made by
        // home(true) would otherwise still apply.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(denied).clearNextStartedActivities(); // Dexter's permission request
        denied.findViewById(R.id.recoveredImgs).performClick();
        // No screen may start; the refusal is the toast alone.
        assertNull(shadowOf(denied).getNextStartedActivity());
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    /** API 31 and 32 grant no WRITE_EXTERNAL_STORAGE, so read access alone opens the tiles, as on API 30. */
    @Test
    public void tilesOpenOnApi31WithReadStorageAlone() {
        TapCounter.taps = 0;
        // Only the read permission is granted, and home(false) grants nothing more, so neither
        // READ_MEDIA nor write access is present.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = home(false);
        shadowOf(main).clearNextStartedActivities(); // Dexter's permission request
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is swapped by reflection for the clicks only. The finally block puts the real
        // value back even when an assertion fails, because other code in this run reads the same
        // static field.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 31);
        try {
            main.findViewById(R.id.scanImgs).performClick();
            assertEquals(ScanImagesActivty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            main.findViewById(R.id.recoveredVideos).performClick();
            assertEquals(RecoveredVideosActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void tapPastCounterShowsInterstitialThenOpensScreen() {
        // Two taps are already counted, so this click goes past the counter and the interstitial
        // comes first.
        TapCounter.taps = 2;
        MainActivity main = home(true);
        assertTrue(MainActivity.mInterstitialAd != null);
        main.findViewById(R.id.recoveredImgs).performClick();
        // Right after the click nothing has started; the screen opens only once the main looper is
        // idled.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RecoveredImagesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // After this tap the counter reads 1, not 3.
        assertEquals(1, TapCounter.taps);
    }

    @Test
    public void bannerLandsInAdContainerOnceConsentAllows() {
        // Built without media permissions; the banner placement does not depend on them.
        MainActivity main = home(false);
        FrameLayout container = main.findViewById(R.id.adContainer);
        assertEquals(1, container.getChildCount());
        assertSame(main.mAdView, container.getChildAt(0));
        assertTrue(main.hasPendingRequest);
    }
}
