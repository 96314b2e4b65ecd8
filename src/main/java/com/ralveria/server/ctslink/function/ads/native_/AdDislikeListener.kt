package com.ralveria.server.ctslink.function.ads.native_

import androidx.lifecycle.MutableLiveData
import ads.AdViewHolder
import com.zenralix.uniads.UniAdsResult

/**
 * Native ad callbacks of a list page: a loaded ad is published to [adResult]; every end of the ad
 * (no ad, closed or disliked by the user, released with the page) goes to [onDislike] with the
 * placement, which takes the ad out of the list.
 */
class AdDislikeListener(
    adResult: MutableLiveData<UniAdsResult<AdViewHolder>>,
    onDislike: (String) -> Unit
) : NativeAdLifecycleConfig({ adResult.value = it }, onDislike, onDislike, onDislike)
