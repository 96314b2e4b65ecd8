package com.ralveria.server.ctslink.function.ads.screen

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralveria.server.ctslink.function.ads.StandaloneAds

/**
 * The "stay" ad of a page: once [start]ed, it asks for the placement's standalone ad after the
 * page has been resumed for [STAY_MILLIS] in one go, and shows it over the activity if the page is
 * still resumed. One ad per start. Observing the page's lifecycle pauses the wait while the page
 * is not resumed; destroy ends it.
 */
class AdLingeringLifecycleLoader(
    private val placement: String,
    private val activity: FragmentActivity?
) : LifecycleEventObserver {
    private val handler = Handler(Looper.getMainLooper())
    private val request = Runnable { requestAd() }
    private var started = false
    private var resumed = false

    fun start() {
        started = true
        if (resumed) {
            handler.postDelayed(request, STAY_MILLIS)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                if (started) handler.postDelayed(request, STAY_MILLIS)
            }
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
                handler.removeCallbacks(request)
            }
            Lifecycle.Event.ON_DESTROY -> {
                started = false
                handler.removeCallbacks(request)
                source.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    private fun requestAd() {
        val host = activity ?: return
        started = false
        StandaloneAds.request(host, placement, { ad ->
            if (resumed) StandaloneAds.show(host, ad) {} else ad.recycle()
        }, {})
    }

    companion object {
        const val STAY_MILLIS = 15_000L
    }
}
