package com.ralveria.server.ctslink.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

/**
 * The home page's weather animation. Animations may carry a layer named "sun"; setIsSun(1) shows
 * it and setIsSun(0) hides it once refreshSunState applies the state to the current composition.
 */
class WeatherLottieView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs) {
    private var isSun = 1

    fun setIsSun(isSun: Int) {
        this.isSun = isSun
    }

    fun refreshSunState() {
        addValueCallback(
            KeyPath(SUN_LAYER),
            LottieProperty.TRANSFORM_OPACITY,
            LottieValueCallback(if (isSun == 1) 100 else 0)
        )
    }

    companion object {
        private const val SUN_LAYER = "sun"
    }
}
