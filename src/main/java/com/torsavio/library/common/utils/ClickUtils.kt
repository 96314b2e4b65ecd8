package com.torsavio.library.common.utils

import android.os.SystemClock
import android.view.View

/**
 * Tells a repeated tap on the same view within MIN_CLICK_INTERVAL apart from a real one.
 */
class ClickUtils private constructor() {
    private var lastClickTime = 0L
    private var lastViewId = View.NO_ID

    /** True when this view was tapped less than MIN_CLICK_INTERVAL ms before. */
    fun isFastClick(view: View): Boolean {
        val now = SystemClock.elapsedRealtime()
        val fast = view.id == lastViewId && now - lastClickTime < MIN_CLICK_INTERVAL
        lastClickTime = now
        lastViewId = view.id
        return fast
    }

    companion object {
        private const val MIN_CLICK_INTERVAL = 500L
        private var instance: ClickUtils? = null

        fun getInstance(): ClickUtils? {
            if (instance == null) instance = ClickUtils()
            return instance
        }
    }
}
