package com.ralveria.server.ctslink.widget

import app.AppContext
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import com.ralveria.server.ctslink.R

/**
 * 椭圆指示 Drawable
 * 功能:
 * 1、构建椭圆背景
 * 2、描边圆弧，长度120°， 起始角度210°
 * 3、color值切换
 *
 */
class ArcIndicatorDrawable(w: Float, h: Float) : Drawable() {
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Fixed at construction from w and h; getBounds() and later size changes do not move the oval.
     */
    private val bounds = RectF(0f, 0f, w, h)
    var fillColor = Color.WHITE
    /**
     * Starts with the dark theme value until setDarkTheme is called.
     */
    var strokeColor = AppContext.getApp().resources.getColor(R.color.color_ffffff30)
    /** The fade still running, stopped before any new fill colour. */
    private var fillAnimator: ValueAnimator? = null
    /** The alpha set on the drawable, applied over each colour's own alpha. */
    private var drawAlpha = 255
    init {
        paint.strokeWidth = AppContext.getApp().resources.getDimension(R.dimen.arc_indicator_line_stroke_width)
    }

    private fun onAnimatorUpdate(animator: ValueAnimator) {
        this.fillColor = animator.animatedValue as Int
        invalidateSelf()
    }
    fun setFillColor(fillColor: Int, immediately: Boolean) {
        fillAnimator?.cancel()
        // Applies at once if the current color is white or immediately is true; otherwise fades
        // over 500 ms from the current color.
        if (this.fillColor == Color.WHITE || immediately) {
            this.fillColor = fillColor
            invalidateSelf()
        } else {
            animateFillColor(fillColor)
        }
    }
    fun setDarkTheme(darkTheme: Boolean) {
        strokeColor = if (darkTheme) {
            AppContext.getApp().resources.getColor(R.color.color_ffffff30)
        } else {
            AppContext.getApp().resources.getColor(R.color.color_ffffff1a)
        }
        invalidateSelf()
    }

    private fun animateFillColor(fillColor: Int) {
        val colorAnimation = ObjectAnimator.ofArgb(*intArrayOf(this.fillColor, fillColor))
        colorAnimation.interpolator = AccelerateDecelerateInterpolator()
        colorAnimation.duration = 500
        colorAnimation.addUpdateListener { onAnimatorUpdate(it) }
        colorAnimation.start()
        fillAnimator = colorAnimation
    }

    override fun draw(canvas: Canvas) {
        // The fill must be drawn before the stroke so the arc sits on top; style, color and alpha
        // are reset on every draw because one paint serves both.
        paint.color = fillColor
        paint.alpha = Color.alpha(fillColor) * drawAlpha / 255
        paint.style = Paint.Style.FILL
        canvas.drawOval(bounds, paint)
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.alpha = Color.alpha(strokeColor) * drawAlpha / 255
        // -150° equals 210° clockwise from 3 o'clock; a 120° sweep ends at -30°, giving a top arc
        // centered on -90°.
        canvas.drawArc(bounds, -150.0f, 120.0f, false, paint)
    }

    override fun setAlpha(alpha: Int) {
        this.drawAlpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
