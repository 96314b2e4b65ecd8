package com.ralveria.server.ctslink.function.ads.native_

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.AdEventListener
import ads.AdLoadCallback
import ads.AdViewHolder
import com.ralveria.server.ctslink.function.ads.AdSwitchHelper
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.UniAdsManager
import com.zenralix.uniads.UniAdsResult

/**
 * Loads the native ad of one placement for a page and follows the page's lifecycle: each
 * [loadAd] asks for a new ad (a placement whose switch is off gets none), whose answer goes to
 * [config]; a new ad replaces the shown one; on destroy the shown ad is released and the loader
 * answers no more.
 */
class AdNativeLifecycleLoader(
    private val placement: String,
    private val activity: Activity,
    private val config: NativeAdLifecycleConfig,
    private val request: AdRequestConfig
) : LifecycleEventObserver {
    private var shownAd: AdViewHolder? = null
    private var destroyed = false

    fun loadAd() {
        if (destroyed) return
        val loader = if (AdSwitchHelper.isEnabled(placement)) {
            UniAdsManager.getInstance().createLoader(placement)
        } else {
            null
        }
        if (loader == null) {
            config.onFailed(placement)
            return
        }
        loader.attachActivity(activity)
        loader.setLoadCallback(object : AdLoadCallback<AdViewHolder> {
            override fun onAdLoaded(result: UniAdsResult<AdViewHolder>?) {
                val holder = result?.get()
                when {
                    destroyed -> holder?.recycle()
                    holder == null -> config.onFailed(placement)
                    else -> show(result, holder)
                }
            }

            override fun onAdFailed() {
                if (!destroyed) config.onFailed(placement)
            }
        })
        loader.load()
    }

    private fun show(result: UniAdsResult<AdViewHolder>, holder: AdViewHolder) {
        shownAd?.recycle()
        shownAd = holder
        val margin = SystemInfo.dp2px(activity, request.horizontalMarginDp)
        holder.adView?.setPadding(margin, 0, margin, 0)
        holder.registerCallback(object : AdEventListener {
            override fun onAdShown(ads: UniAds) {}

            override fun onAdClicked(ads: UniAds) {}

            override fun onAdClosed(ads: UniAds) {
                if (shownAd === ads) shownAd = null
                config.onClosed(placement)
                ads.recycle()
            }
        })
        config.onLoaded(result)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        destroyed = true
        shownAd?.let {
            shownAd = null
            config.onReleased(placement)
            it.recycle()
        }
        source.lifecycle.removeObserver(this)
    }
}
