package com.ralveria.server.ctslink.function.home

import com.zenralix.uniads.UniAds
import q4.k

/**
 * Recycles the ad in e. h and c do nothing.
 */
class AdEventListener : k {
    override fun e(ads: UniAds) = ads.recycle()
    override fun h(ads: UniAds) {}
    override fun c(ads: UniAds) {}
}
