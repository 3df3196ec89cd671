/*
 * Shows a full-screen splash layout, waits about two seconds on a countdown, and then picks where
 * to go based on whether any network reports CONNECTED. With no connection it opens MainActivity
 * and finishes at once. With a connection it starts loading an app-open ad and hands
 * AdLoadCallback a NavigateCallback that opens MainActivity. SplashTimer and NavigateCallback both
 * hold the activity, and NavigateCallback reads loaderView, which must be assigned before the
 * timer starts.
 */
package com.calderia.photorecover.Activities

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.CountDownTimer
import android.os.RemoteException
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import countdown.CountdownHolder
import com.calderia.photorecover.R
import com.calderia.photorecover.ads.MyApplication
import com.google.android.gms.common.internal.Preconditions
import k3.e_2
import m3.b_2
import appopen.AdCallback
import appopen.AdLoadCallback
import appopen.OnDone
import r3.b4_2
import r3.c4_2
import r3.g_2
import r3.k0_2
import r3.p_2
import r3.r_2
import app.di.c30
import app.di.cm
import app.di.iu
import app.di.jg
import app.di.k30
import app.di.sk
import java.util.concurrent.TimeUnit

class SplashScreen : AppCompatActivity() {
    lateinit var loaderView: LinearLayout

    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate and setContentView, so the window is full
        // screen before the layout is attached.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)

        // Assigned before the timer starts because NavigateCallback reads this lateinit field,
        // which would throw if it were still unset.
        loaderView = findViewById(R.id.idLoader)

        val currentSecond = CountdownHolder()


        val splashScreenTimer = SplashTimer(currentSecond, this@SplashScreen)

        splashScreenTimer.start()

    }

    /**
     * The timer runs 2000 ms in total with a tick every 1000 ms, and onFinish runs on the thread
     * that started it, the main thread here.
     */
    private class SplashTimer(private var currentSecond: CountdownHolder, private val context: SplashScreen) : CountDownTimer(2000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // toSeconds truncates, so adding 1 rounds up: 1500 ms left gives 1 + 1 = 2, and 999 ms
            // gives 0 + 1 = 1.
            currentSecond.remaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
        }

        override fun onFinish() {
            // Set explicitly because no tick is guaranteed to arrive at exactly zero.
            currentSecond.remaining = 0

            val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            var isConnected = false
            // Stops at the first CONNECTED entry, and an empty array leaves isConnected false,
            // which leads to the offline branch.
            for (info in connectivityManager.allNetworkInfo) {
                if (info.state == NetworkInfo.State.CONNECTED) {
                    isConnected = true
                    break
                }
            }

            if (isConnected) {
                val myApp = context.application as MyApplication
                val onDone = NavigateCallback(context)

                val adCallback = AdCallback()
                val adRequest = e_2(e_2.a_2())
                val adUnitId = context.getString(R.string.admob_open_ad)
                val loadCallback = AdLoadCallback(adCallback, context, onDone)

                // Load the app-open ad; navigation continues from the load callback
                Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.")
                // This throws if the call is off the main thread, which holds here because the
                // timer was started from onCreate.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
                sk.a(context)
                // When both checks pass, the load is handed to c30.b along with the same callback,
                // and the direct path below is skipped.
                if (cm.d.e() as Boolean) {
                    if (r_2.d.c.a(sk.x9) as Boolean) {
                        c30.b.execute(b_2(context, adUnitId, adRequest, loadCallback, 0))
                        return
                    }
                }
                val requestData = adRequest.a
                val adapterCreator = iu()
                val requestConverter = b4_2.a
                try {
                    val adSize = c4_2.c()
                    val clientApi = p_2.f.b
                    // When no manager is returned, no ad request is sent and navigation goes on at once.
                    val adManager = g_2(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false) as k0_2?
                    if (adManager != null) {
                        // The listener is attached before the request is sent, so the load result
                        // reaches loadCallback.
                        adManager.j3(jg(loadCallback, adUnitId))
                        adManager.p3(requestConverter.a(context, requestData))
                    } else {
                        onDone.onDone()
                    }
                } catch (e: RemoteException) {
                    k30.i("#007 Could not call remote method.", e)
                    // Both a null manager and a remote failure fall through to navigation, so the
                    // splash screen never waits on an ad that was never requested.
                    onDone.onDone()
                }
            } else {
                val intent = Intent(context, MainActivity::class.java)
                context.startActivity(intent)
                context.finish()
            }
        }
    }

    private class NavigateCallback(private val context: SplashScreen) : OnDone {
        override fun onDone() {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
            context.finish()
            // The loader is hidden after finish() is called, and the activity stays alive until
            // the system destroys it.
            context.loaderView.visibility = View.GONE
        }
    }
}
