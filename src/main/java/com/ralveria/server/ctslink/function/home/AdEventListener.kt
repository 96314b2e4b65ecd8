package com.ralveria.server.ctslink.function.home

import com.zenralix.uniads.UniAds

/**
 * Recycles the ad when it closes. Shown and clicked do nothing.
 */
class AdEventListener : ads.AdEventListener {
    override fun onAdClosed(ads: UniAds) = ads.recycle()
    override fun onAdShown(ads: UniAds) {}
    override fun onAdClicked(ads: UniAds) {}
}
