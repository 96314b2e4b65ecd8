package com.ralveria.server.ctslink.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Holds the view an ad hands over when it is clicked (its extension); a new one replaces the old.
 */
class AdExtensionLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun addAdView(view: View) {
        removeAllViews()
        addView(view)
    }
}
