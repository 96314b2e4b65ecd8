package com.ralveria.server.ctslink.function.ads

import androidx.fragment.app.FragmentActivity
import adsdk.AdContent

/**
 * Ad switches, one per placement. The switches name no placement, so every ad path ends in its
 * no-ad branch. Also keeps the standalone ads preloaded with [loadAd] until [showAd] shows them.
 */
object AdSwitchHelper {
    private val enabledPlacements = emptySet<String>()
    private val preloaded = HashMap<String, AdContent>()

    fun isEnabled(placement: String): Boolean = placement in enabledPlacements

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
