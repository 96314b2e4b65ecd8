package com.ralveria.server.ctslink.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * 纯色背景 Drawable
 * 实现:
 * 1:首次设置颜色直接生效
 * 2:之后颜色渐变过渡
 */
class ColorFadeDrawable : Drawable() {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * WHITE also means "not set yet", so setting white again makes the next change instant.
     */
    private var color = Color.WHITE

    /** The fade still running, stopped before a new one starts. */
    private var colorAnimator: ValueAnimator? = null

    /** The alpha set on the drawable, applied over the color's own alpha. */
    private var drawAlpha = 255

    /**
     * 颜色动画执行回调
     * @param valueAnimator
     */
    private fun onAnimatorUpdate(valueAnimator: ValueAnimator) {
        this.color = valueAnimator.animatedValue as Int
        invalidateSelf()
    }

    /**
     * The first call, or any call while the color is white, applies at once; later calls fade over
     * 500 ms.
     */
    fun setColor(newColor: Int) {
        if (color == Color.WHITE) {
            this.color = newColor
            invalidateSelf()
        } else {
            animateToColor(newColor)
        }
    }

    private fun animateToColor(newColor: Int) {
        // Starts from the current color, even mid-fade, so the fade continues without a jump.
        this.colorAnimator?.cancel()
        val colorAnimator = ObjectAnimator.ofArgb(*intArrayOf(color, newColor))
        colorAnimator.interpolator = AccelerateDecelerateInterpolator()
        colorAnimator.duration = 500
        colorAnimator.addUpdateListener { onAnimatorUpdate(it) }
        colorAnimator.start()
        this.colorAnimator = colorAnimator
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.paint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * 绘图
     * @param canvas
     */
    override fun draw(canvas: Canvas) {
        // Fills the whole canvas with the color through the paint, so alpha and color filter apply.
        paint.color = color
        paint.alpha = Color.alpha(color) * drawAlpha / 255
        canvas.drawPaint(paint)
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
