package com.ralveria.server.ctslink.function.main

import androidx.lifecycle.ViewModel

/**
 * Shared by the main screen's pages (activity-scoped): whether the entry ad may still be shown.
 * It starts allowed; the first page that shows it clears the flag for the others.
 */
class MainViewModel : ViewModel() {
    private var enterAdAllowed = true

    fun canShowEnterAd(): Boolean = enterAdAllowed

    fun setCanShowEnterAd(allowed: Boolean) {
        enterAdAllowed = allowed
    }
}
