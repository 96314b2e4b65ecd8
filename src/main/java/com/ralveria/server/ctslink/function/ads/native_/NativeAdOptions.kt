package com.ralveria.server.ctslink.function.ads.native_

/** Native ad request settings. */
object NativeAdOptions {
    /** The settings of a page that sets none: the ad view spans the container, no margin. */
    @JvmStatic
    fun defaultOptions() = AdRequestConfig(0)
}
