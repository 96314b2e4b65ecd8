/*
 * Builds circle badges through one shared factory. build wraps the text and colour in a private
 * drawable. On each draw, that drawable paints a circle filling the shorter side of its bounds and
 * centres the white text in it. Text size is recomputed from the current bounds on every draw, so
 * the badge follows whatever size it is given. Alpha and colour filter go to both paints.
 */
package shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.min

/** Makes round badges: a filled circle of one colour with a short white text in its middle. */
class ShapeDrawableFactory private constructor() {

    fun build(text: String, color: Int): Drawable = RoundTextDrawable(text, color)

    private class RoundTextDrawable(private val text: String, color: Int) : Drawable() {
        private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            textAlign = Paint.Align.CENTER
        }

        override fun draw(canvas: Canvas) {
            val b: Rect = bounds
            // Bounds of 100 by 60 give a radius of 30, and text "12" then gets size 60 × 0.6 / 2 =
            // 18. Empty bounds, as before setBounds, draw nothing.
            val radius = min(b.width(), b.height()) / 2f
            if (radius <= 0f) return
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, circlePaint)
            if (text.isEmpty()) return
            // The text fills about 60% of the diameter, whatever its length.
            textPaint.textSize = radius * 2f * 0.6f / text.length.coerceAtLeast(1)
            // The ascent is negative, so subtracting half of descent + ascent lowers the baseline
            // until the glyphs' middle sits on the centre line.
            val baseline = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(text, b.exactCenterX(), baseline, textPaint)
        }

        override fun setAlpha(alpha: Int) {
            circlePaint.alpha = alpha
            textPaint.alpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            circlePaint.colorFilter = colorFilter
            textPaint.colorFilter = colorFilter
            invalidateSelf()
        }

        // TRANSLUCENT because the corners outside the circle stay transparent.
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    companion object {
        private val factory = ShapeDrawableFactory()

        @JvmStatic
        fun get(): ShapeDrawableFactory = factory
    }
}
