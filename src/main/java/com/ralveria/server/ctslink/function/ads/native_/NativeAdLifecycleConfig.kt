package com.ralveria.server.ctslink.function.ads.native_

import ads.AdViewHolder
import com.zenralix.uniads.UniAdsResult

/**
 * What a page does with its native ad: [onLoaded] gets a loaded ad; the three ends of an ad each
 * get the placement: [onFailed] when no ad comes, [onClosed] when the user closes the shown ad,
 * [onReleased] when the page's lifecycle ends while an ad is shown.
 */
open class NativeAdLifecycleConfig(
    val onLoaded: (UniAdsResult<AdViewHolder>?) -> Unit,
    val onFailed: (String) -> Unit,
    val onClosed: (String) -> Unit,
    val onReleased: (String) -> Unit
)
