/*
 * Runs the home screen, where six image tiles open either the recovered-file screens or the scan
 * screen. onCreate submits a consent request to the consent client's executor and adds the banner
 * only if consentInformation.a() is already true. It also starts an interstitial load and asks for
 * media or storage permissions through Dexter, chosen by API level. Each tile tap passes through
 * the TapCounter.taps gate in onClick, which may show the static mInterstitialAd first and then
 * open the screen from its callback. Screens open only through startActivityIfPermitted or
 * startScanIfPermitted, which check permissions again on every call.
 */
package com.calderia.photorecover.Activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.calderia.photorecover.R;
import com.karumi.dexter.Dexter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.photos.AdLoadListener;
import app.photos.MainPermissionErrorListener;
import app.photos.MainPermissionErrorNotifier;
import app.photos.MainRequestHolder;
import app.photos.MultiPermissionCheckListener;
import app.photos.MultiPermissionListener;
import app.photos.PhotosLayoutListener;

import java.util.concurrent.atomic.AtomicBoolean;

import k3.g_2;

import r3.s2_2;

import x4.i1_2;
import x4.m1_2;
import x4.n1_2;
import x4.w_2;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView scanImagesView, scanVideosView, scanAudiosView, recoveredImagesView, recoveredVideosView, recoveredAudiosView;
    /**
     * Banner view. It stays null until loadBannerAd runs, which is why every lifecycle method
     * null-checks it.
     */
    public g_2 mAdView;
    /**
     * Static, so an ad loaded while one instance was alive is still seen by a later MainActivity.
     * InterstitialLoadCallback writes it, and each tile's ad callback sets it to null before
     * starting a fresh load.
     */
    public static u3.a_2 mInterstitialAd;
    public i1_2 consentInformation;

    public boolean hasPendingRequest = false;

    /**
     * Guards loadBannerAd. getAndSet lets only the first call on this instance build the banner,
     * so a second call cannot add a second ad view to the container.
     */
    public final AtomicBoolean bannerInitialized = new AtomicBoolean(false);



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // Both badge icons start hidden here. The audio and video scan tiles hide them again on
        // every tap.
        findViewById(R.id.iconVid).setVisibility(View.GONE);
        findViewById(R.id.iconAudio).setVisibility(View.GONE);

        // ** ---------- CONSENT---------------- **
        f6.e_2.a_2 paramsBuilder = new f6.e_2.a_2();
        paramsBuilder.a = false;
        f6.e_2 consentParams = new f6.e_2(paramsBuilder);
        this.consentInformation = w_2.m(this).n();
        final MainRequestHolder consentHolder = new MainRequestHolder(this);
        // d is written while holding the monitor of c, so the write is ordered with other code
        // that locks c.
        synchronized (this.consentInformation.c) {
            this.consentInformation.d = true;
        }
        final n1_2 consentClient = this.consentInformation.b;
        // Submits an m1_2 task carrying this activity, the parameters and consentHolder to the
        // executor c of consentClient. onCreate carries on as soon as execute returns.
        consentClient.c.execute(new m1_2(consentClient, this, consentParams, consentHolder));

        // a() is read right after execute returns, so the banner is added here only if a() already
        // reports true at that moment.
        if (this.consentInformation.a()) {
            loadBannerAd();
        }
        //** ---------- END OF CONSENT---------------- **

        this.scanImagesView = findViewById(R.id.scanImgs);
        this.scanVideosView = findViewById(R.id.scanVideos);
        this.scanAudiosView = findViewById(R.id.scanAudios);
        this.recoveredImagesView = findViewById(R.id.recoveredImgs);
        this.recoveredVideosView = findViewById(R.id.recoveredVideos);
        this.recoveredAudiosView = findViewById(R.id.recoveredAudios);
        // The same s2_2.c().d call is made again inside loadBannerAd, there with a null second
        // argument.
        s2_2.c().d(this, AdLoadListener.INSTANCE);

        // LOAD INTER AD
        loadInterstitialAd();
        // All six tiles share this activity's onClick, which tells them apart by view id.
        this.scanImagesView.setOnClickListener(this);
        this.scanVideosView.setOnClickListener(this);
        this.scanAudiosView.setOnClickListener(this);
        this.recoveredImagesView.setOnClickListener(this);
        this.recoveredVideosView.setOnClickListener(this);
        this.recoveredAudiosView.setOnClickListener(this);
        // TIRAMISU is API 33, where storage access is split into the three READ_MEDIA_*
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Requests the three media permissions plus READ_CONTACTS. onSameThread makes Dexter
        // deliver results on the calling thread, and the listener objects receive grants and
        // errors. The tiles do not rely on this result, because they check permissions again when
        // tapped.
        Dexter.withContext(this).withPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES","android.permission.READ_MEDIA_VIDEO","android.permission.READ_MEDIA_AUDIO","android.permission.READ_CONTACTS"}).withListener(new MultiPermissionCheckListener()).withErrorListener(new MainPermissionErrorListener(this)).onSameThread().check();
        } else {
        // Below API 33 only the legacy external storage pair is requested, with a different
        // listener and error notifier.
        Dexter.withContext(this).withPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}).withListener(new MultiPermissionListener()).withErrorListener(new MainPermissionErrorNotifier(this)).onSameThread().check();
        }

    }

    /**
     * Checks READ_EXTERNAL_STORAGE alone. Both launch helpers use it for every level below API 33,
     * and add the WRITE check themselves below API 30.
     */
    public final boolean isStoragePermissionGranted() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    public final void showPermissionDenied() {
        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        int id = view.getId();
        // All six tiles share the static counter TapCounter.taps. Below 2, the counter is
        // incremented and the screen opens at once. At 2 or more with an ad loaded, the screen
        // opens only from the callback, which resets the counter to 1. Example: after a reset to
        // 1, the next tap opens directly (counter 2) and the tap after that takes the ad path. So
        // ads come every second tap.
        switch (id) {
                    // If the counter is 2 or more but no ad is loaded, the branch falls through
                    // and opens the screen directly without touching the counter. The next tap
                    // then tries the ad again.
                    case R.id.recoveredAudios:
                        final int recoveredAudiosClicks = TapCounter.taps;
                        if (recoveredAudiosClicks >= 2) {
                            u3.a_2 interstitialAd = mInterstitialAd;
                            if (interstitialAd != null) {
                                // The ad gets this activity through e and the callback through c.
                                // The screen opens only when that callback's a() runs.
                                interstitialAd.e(this);
                                interstitialAd.c(new androidx.activity.result.c_2() {
                                    @Override
                                    public final void a() {
                                        // Order inside the callback: drop the used ad, reset the
                                        // counter to 1, start a fresh load, then open the screen.
                                        // A tap made before the new load reports back finds null
                                        // and opens directly.
                                        mInterstitialAd = null;
                                        TapCounter.taps = 1;
                                        loadInterstitialAd();
                                        startActivityIfPermitted(RecoveredAudiosActivity.class);
                                    }
                                });
                                // Returning here stops the direct open below from running, so the
                                // screen opens once, from the callback.
                                return;
                            }
                        } else {
                            TapCounter.taps = recoveredAudiosClicks + 1;
                        }
                        startActivityIfPermitted(RecoveredAudiosActivity.class);
                        return;
                    // Same gate as the audio tile, opening RecoveredImagesActivity.
                    case R.id.recoveredImgs:
                        final int recoveredImagesClicks = TapCounter.taps;
                        if (recoveredImagesClicks >= 2) {
                            u3.a_2 interstitialAd = mInterstitialAd;
                            if (interstitialAd != null) {
                                interstitialAd.e(this);
                                interstitialAd.c(new androidx.activity.result.c_2() {
                                    @Override
                                    public final void a() {
                                        mInterstitialAd = null;
                                        TapCounter.taps = 1;
                                        loadInterstitialAd();
                                        startActivityIfPermitted(RecoveredImagesActivity.class);
                                    }
                                });
                                return;
                            }
                        } else {
                            TapCounter.taps = recoveredImagesClicks + 1;
                        }
                        startActivityIfPermitted(RecoveredImagesActivity.class);
                        return;
                    // Same gate again. Here the reload starts before the counter reset, both
                    // inside the callback.
                    case R.id.recoveredVideos:
                        final int recoveredVideosClicks = TapCounter.taps;
                        if (recoveredVideosClicks >= 2) {
                            u3.a_2 interstitialAd = mInterstitialAd;
                            if (interstitialAd != null) {
                                interstitialAd.e(this);
                                interstitialAd.c(new androidx.activity.result.c_2() {
                                    @Override
                                    public final void a() {
                                        mInterstitialAd = null;
                                        loadInterstitialAd();
                                        TapCounter.taps = 1;
                                        startActivityIfPermitted(RecoveredVideosActivity.class);
                                    }
                                });
                                return;
                            }
                        } else {
                            TapCounter.taps = recoveredVideosClicks + 1;
                        }
                        startActivityIfPermitted(RecoveredVideosActivity.class);
                        return;
            // Hides the audio badge on every tap, before the ad gate, so it disappears even when
            // the ad path is taken.
            case R.id.scanAudios:
                findViewById(R.id.iconAudio).setVisibility(View.GONE);

                final int scanAudiosClicks = TapCounter.taps;
                if (scanAudiosClicks >= 2) {
                    u3.a_2 interstitialAd = mInterstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.e(this);
                        interstitialAd.c(new androidx.activity.result.c_2() {
                            @Override
                            public final void a() {
                                mInterstitialAd = null;
                                loadInterstitialAd();
                                TapCounter.taps = 1;
                                // The audio tile passes 2 as the position extra, images pass 0 and
                                // videos pass 1, so ScanImagesActivty receives a distinct value
                                // from each of the three scan tiles.
                                startScanIfPermitted(2);
                            }
                        });
                        return;
                    }
                }
                else {
                    TapCounter.taps = scanAudiosClicks + 1 ;
                }
                startScanIfPermitted(2);
                return;
            // The image tile has no badge to hide. Otherwise it uses the same gate, with position
            // 0.
            case R.id.scanImgs:
                final int scanImagesClicks = TapCounter.taps;
                if (scanImagesClicks >= 2) {
                    u3.a_2 interstitialAd = mInterstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.e(this);
                        interstitialAd.c(new androidx.activity.result.c_2() {
                            @Override
                            public final void a() {
                                mInterstitialAd = null;
                                loadInterstitialAd();
                                TapCounter.taps = 1;
                                startScanIfPermitted(0);
                            }
                        });
                        return;
                    }
                }
                else {
                    TapCounter.taps = scanImagesClicks + 1;
                }
                startScanIfPermitted(0);
                return;
            case R.id.scanVideos:

                // Hides the video badge before the gate, just as the audio tile does.
                findViewById(R.id.iconVid).setVisibility(View.GONE);

                final int scanVideosClicks = TapCounter.taps;
                if (scanVideosClicks >= 2) {
                    u3.a_2 interstitialAd = mInterstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.e(this);
                        interstitialAd.c(new androidx.activity.result.c_2() {
                            @Override
                            public final void a() {
                                mInterstitialAd = null;
                                loadInterstitialAd();
                                TapCounter.taps = 1;
                                startScanIfPermitted(1);
                            }
                        });
                        return;
                    }
                }
                else {
                    TapCounter.taps = scanVideosClicks + 1;
                }
                startScanIfPermitted(1);
                return;
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
    /**
     * Opens the given screen only if the storage permissions for this API level are held;
     * otherwise it only shows a toast and requests nothing. API 33+ needs all three READ_MEDIA_*
     * permissions. API 30 to 32 need only READ_EXTERNAL_STORAGE,
     * as WRITE_EXTERNAL_STORAGE is no longer granted there. Lower levels need both READ and
     * WRITE_EXTERNAL_STORAGE. READ_CONTACTS is never checked.
     */
    public final void startActivityIfPermitted(Class activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                startActivity(new Intent(this, activity));
                return;
            }
            showPermissionDenied();
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isStoragePermissionGranted()) {
                startActivity(new Intent(this, activity));
                return;
            } else {
                showPermissionDenied();
                return;
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && isStoragePermissionGranted()) {
            startActivity(new Intent(this, activity));
            return;
        } else {
                showPermissionDenied();
                return;
            }
        }

    /**
     * Uses the same permission gate per API level as startActivityIfPermitted, but every branch
     * that opens a screen targets ScanImagesActivty and passes value as the int extra "position"
     * (0, 1 or 2 from onClick). On denial it only shows the toast.
     */
    public final void startScanIfPermitted(int value) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(this, ScanImagesActivty.class);
                intent.putExtra("position", value);
                startActivity(intent);
                return;
            }
            showPermissionDenied();
            return;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isStoragePermissionGranted()) {
                intent = new Intent(this, ScanImagesActivty.class);
                intent.putExtra("position", value);
                startActivity(intent);
                return;
            } else {
                showPermissionDenied();
                return;
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && isStoragePermissionGranted()) {
                intent = new Intent(this, ScanImagesActivty.class);
                intent.putExtra("position", value);
                startActivity(intent);
                return;
        } else {
                showPermissionDenied();
                return;
            }
        }

    public final void loadBannerAd() {
        // getAndSet returns the old value. The first call reads false, stores true and goes on;
        // every later call reads true and returns at once.
        if (bannerInitialized.getAndSet(true)) return;
        s2_2.c().d(this, null);
        FrameLayout frameLayout = findViewById(R.id.adContainer);
        // The banner view is built here, and the guard above limits this body to one run per
        // instance. Its ad unit id comes from the home_banner_id string resource.
        mAdView = new g_2(this);
        mAdView.setAdUnitId(getString(R.string.home_banner_id));
        frameLayout.addView(mAdView);
        // Further work on the banner is left to PhotosLayoutListener, which is given the activity
        // and the container and is called on the container's global layout passes.
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PhotosLayoutListener(this, frameLayout));
    }

    /**
     * Builds a request from a fresh builder with no fields set. It passes that request, the
     * home_interstitial_id unit and a new InterstitialLoadCallback to the static u3.a_2.b. The
     * result reaches this class only through the static field that callback writes. Called from
     * onCreate and from every tile's ad callback.
     */
    public final void loadInterstitialAd() {
        u3.b_2 callback = new InterstitialLoadCallback();
        k3.e_2.a_2 builder = new k3.e_2.a_2();
        k3.e_2 request = new k3.e_2(builder);
        u3.a_2.b(this, getString(R.string.home_interstitial_id), request, callback);
    }

    @Override
    public void onDestroy() {
        // Each lifecycle hook forwards to the banner only once loadBannerAd has created it: a() on
        // destroy, c() on pause and d() on resume.
        super.onDestroy();
        if (mAdView != null) {
            mAdView.a();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.c();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.d();
        }
    }

}
