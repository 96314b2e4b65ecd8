package com.ralveria.server.ctslink.function.ads

import android.content.Context
import androidx.fragment.app.FragmentActivity
import adsdk.AdContent
import app.AppContext

/**
 * Ad switches, one per placement, kept in the "ad_switch" preferences (true = the placement may
 * show ads). Nothing in the app switches a placement on, so every ad path ends in its no-ad
 * branch. Also keeps the standalone ads preloaded with [loadAd] until [showAd] shows them.
 */
object AdSwitchHelper {
    private val preloaded = HashMap<String, AdContent>()

    fun isEnabled(placement: String): Boolean =
        AppContext.getApp().getSharedPreferences("ad_switch", Context.MODE_PRIVATE)
            .getBoolean(placement, false)

    /** Preloads the placement's standalone ad for a later [showAd]. */
    fun loadAd(activity: FragmentActivity, placement: String) {
        StandaloneAds.request(activity, placement, { ad -> preloaded.put(placement, ad)?.recycle() }, {})
    }

    /**
     * Shows the preloaded ad of the placement over the activity and runs [onDone] when it closes;
     * without one, [onDone] runs at once.
     */
    fun showAd(activity: FragmentActivity, placement: String, onDone: () -> Unit) {
        val ad = preloaded.remove(placement)
        if (ad == null) {
            onDone()
        } else {
            StandaloneAds.show(activity, ad, onDone)
        }
    }
}
