/*
 * Runs the launch screen: it sends the user to the agreement guide while agreement is still
 * needed, otherwise initializes the map SDK once per process, logs the splash event and tries to
 * show the splash_express ad. Every ad outcome ends in scheduleFinish, which posts tryFinish to
 * the main-thread handler. If the activity is paused at that moment, pendingFinish defers goToMain
 * until onResume. Failures keep a minimum display time measured from initView, while closing a
 * shown ad navigates at once.
 */
package com.ralveria.server.ctslink.function.splash

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import com.baidu.mapapi.SDKInitializer
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.UniAdsManager
import com.zenralix.uniads.UniAdsResult
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseActivity
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.function.ads.AdSwitchHelper
import com.ralveria.server.ctslink.function.guide.AgreeGuideActivity
import com.ralveria.server.ctslink.function.main.MainActivity
import agreement.AgreementHelper
import app.AppContext
import analytics.Analytics
import databinding.SplashBinding
import ads.AdEventListener
import ads.AdLoadCallback
import ads.AdViewHolder
import kotlin.math.abs

open class SplashActivity : BaseActivity<BaseViewModel, SplashBinding>(),
    AdLoadCallback<AdViewHolder>, AdEventListener {
    private var splashStartTime: Long = System.currentTimeMillis()
    private var resumed = false
    private var pendingFinish = false

    private val handler = Handler(Looper.getMainLooper()) { msg: Message ->
        when (msg.what) {
            MSG_GO_MAIN -> {
                  goToMain()
            }

            else -> Unit
        }
        true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun initView() {
      //需要同意引导
        if (needsAgreement()) {
            AgreeGuideActivity.start(this)
            finish()
            return
        }


        // sdkInitialized lives in the companion object, so initialization runs once per process;
        // the flag is set even when initialize throws, so a failure is not retried.
        if (!sdkInitialized) {
                try {
                    SDKInitializer.initialize(AppContext.getApp().getApplicationContext())
                } catch (e: Exception) {
                    //do nothing
                }
                sdkInitialized = true

        }
        Analytics.logEvent("event_splash")
        // Resetting here makes the minimum splash time count from view setup, not from object
        // construction.
        splashStartTime = System.currentTimeMillis()
        SystemInfo.fitStatusBar(binding.statusBarView, true)
        loadSplashAd()
    }

    private fun loadSplashAd() {
        // When the ad switch is off or no loader is available, the splash still waits out the
        // minimum time before navigating.
        if (!AdSwitchHelper.isEnabled("splash_express")) {
            scheduleFinish(true)
            return
        }
        val adLoader =
            UniAdsManager.getInstance().createLoader("splash_express")
        if (adLoader == null) {
            scheduleFinish(true)
            return
        }
        if (!adLoader.hasAttachedActivity()) {
            adLoader.attachActivity(this)
        }
        adLoader.setLoadCallback(this)
        // The load timeout is ADS_TIMEOUT, 10000 ms; results come back to this activity through
        // onAdLoaded or onAdTimeout.
        adLoader.load(ADS_TIMEOUT.toLong())
    }

    private fun needsAgreement(): Boolean {
        return AgreementHelper.needsAgreement(this)
    }

    private fun goToMain() {
        // Skips navigation when SystemInfo.isActivityAvailable reports this activity as unusable.
        if (!SystemInfo.isActivityAvailable(this)) {
            return
        }

        MainActivity.start(this)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        Analytics.logEventWithParam(
            "event_splash_exit",
            "continued_time",
            abs(System.currentTimeMillis() - splashStartTime).toString()
        )
        // Drops any pending tryFinish so nothing navigates after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (pendingFinish) {
            pendingFinish = false
            goToMain()
        }
    }

    /**
     * With keepMinDuration the delay is SPLASH_DELAY_MILLIS minus the elapsed time, clamped at 0:
     * 1200 ms elapsed gives 1800 ms, and 4000 ms elapsed gives 0. Without it the post runs at
     * once.
     */
    private fun scheduleFinish(keepMinDuration: Boolean) {
        var delay = 0L
        if (keepMinDuration) {
            delay = SPLASH_DELAY_MILLIS - abs(System.currentTimeMillis() - splashStartTime)
            if (delay < 0) {
                delay = 0
            }
        }
        handler.postDelayed({ tryFinish() }, delay)
    }

    private fun tryFinish() {
        if (resumed) {
            goToMain()
        } else {
            pendingFinish = true
        }
    }

    override fun onAdLoaded(result: UniAdsResult<AdViewHolder>?) {
        val adViewHolder: AdViewHolder? = result?.get()
        // Registering this activity routes the ad's close event to onAdClosed.
        adViewHolder?.registerCallback(this)
        val adView: View? = adViewHolder?.getAdView()
        if (adView != null) {
            // The ad view replaces anything already in the container and fills it; navigation then
            // waits for onAdClosed.
            binding.adContainer.removeAllViews()
            binding.adContainer.addView(
                adView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            return
        } else {
            // A null result or holder, or a holder without a view, falls back to the timed finish.
            scheduleFinish(true)
            return
        }
    }

    override fun onAdClosed(ads: UniAds?) {
        // A closed ad is recycled and the user moves on immediately, with no minimum delay.
        ads?.recycle()
        scheduleFinish(false)
    }

    override fun onAdShown(ads: UniAds) {
    }

    override fun onAdClicked(ads: UniAds) {
    }

    override fun onAdTimeout() {
        scheduleFinish(true)
    }
    companion object {
        private const val ADS_TIMEOUT = 10000
        private val SPLASH_DELAY_MILLIS= 3000L // when ads load failed
        private var sdkInitialized = false
        private const val MSG_GO_MAIN = 101
    }
}
