package com.ralveria.server.ctslink.function.ads.screen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import adsdk.AdContent
import com.ralveria.server.ctslink.function.ads.StandaloneAds

/**
 * The insert-screen (interstitial) ad of a page: [start] asks for the placement's standalone ad
 * and shows it over the activity while the page is resumed; an ad that comes while the page is
 * not resumed waits for the next resume. Destroy recycles an ad not yet shown.
 */
class AdInsertScreenLifecycleLoader(
    private val placement: String,
    private val activity: FragmentActivity
) : LifecycleEventObserver {
    private var resumed = false
    private var pending: AdContent? = null

    fun start() {
        StandaloneAds.request(activity, placement, { ad ->
            if (resumed) StandaloneAds.show(activity, ad) {} else pending = ad
        }, {})
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                pending?.let { StandaloneAds.show(activity, it) {} }
                pending = null
            }
            Lifecycle.Event.ON_PAUSE -> resumed = false
            Lifecycle.Event.ON_DESTROY -> {
                pending?.recycle()
                pending = null
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }
}
