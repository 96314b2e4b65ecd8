package com.ralveria.server.ctslink.function.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import ads.AdEventListener
import ads.AdLoadCallback
import adsdk.AdContent
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.UniAdsManager
import com.zenralix.uniads.UniAdsResult

/** Standalone (full-screen) ads: a fragment ad laid over the activity's content. */
internal object StandaloneAds {

    /**
     * Asks for the placement's ad when its switch is on. [onAd] gets the ad; [onNoAd] runs when the
     * switch is off or no ad comes.
     */
    fun request(activity: Activity, placement: String, onAd: (AdContent) -> Unit, onNoAd: () -> Unit) {
        val loader = if (AdSwitchHelper.isEnabled(placement)) {
            UniAdsManager.getInstance().createLoader(placement)
        } else {
            null
        }
        if (loader == null) {
            onNoAd()
            return
        }
        loader.attachActivity(activity)
        loader.setLoadCallback(object : AdLoadCallback<AdContent> {
            override fun onAdLoaded(result: UniAdsResult<AdContent>?) {
                val ad = result?.get()
                if (ad == null) onNoAd() else onAd(ad)
            }

            override fun onAdFailed() = onNoAd()
        })
        loader.load()
    }

    /**
     * Lays the ad's fragment over the activity. When the ad closes it is recycled and [onClosed]
     * runs; an ad that cannot be shown is recycled and [onClosed] runs at once.
     */
    fun show(activity: FragmentActivity, ad: AdContent, onClosed: () -> Unit) {
        val fragment = ad.getAdsFragment()
        if (fragment == null || !SystemInfo.isActivityAvailable(activity)) {
            ad.recycle()
            onClosed()
            return
        }
        ad.registerCallback(object : AdEventListener {
            override fun onAdShown(ads: UniAds) {}

            override fun onAdClicked(ads: UniAds) {}

            override fun onAdClosed(ads: UniAds) {
                ads.recycle()
                onClosed()
            }
        })
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .commitAllowingStateLoss()
    }
}
