/*
 * Draws one column of an AQI line chart. Each setter stores a value or flag and invalidates;
 * onDraw maps values to a y between the paddings, with maxValue at the top and minValue at the
 * bottom. When neighbouring columns get matching last, current and next values and the same min
 * and max, their segments meet at one midpoint on the shared edge and join into a single line.
 */
package com.ralveria.server.ctslink.function.air.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One column's slice of the AQI line of a horizontal list: a point for the current value and,
 * where enabled, a segment towards the midpoint with the previous (left) and the next (right)
 * value, all placed between the list's min and max values.
 */
class AirLineView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = LINE_COLOR
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = LINE_COLOR }

    private var drawLeftLine = false
    private var drawRightLine = false
    private var lastValue = 0
    private var currentValue = 0
    private var nextValue = 0
    private var maxValue = 0
    private var minValue = 0

    fun setDrawLeftLine(draw: Boolean) {
        drawLeftLine = draw
        invalidate()
    }

    fun setDrawRightLine(draw: Boolean) {
        drawRightLine = draw
        invalidate()
    }

    fun setLastValue(value: Int) {
        lastValue = value
        invalidate()
    }

    fun setCurrentValue(value: Int) {
        currentValue = value
        invalidate()
    }

    fun setNextValue(value: Int) {
        nextValue = value
        invalidate()
    }

    fun setMaxValue(value: Int) {
        maxValue = value
        invalidate()
    }

    fun setMinValue(value: Int) {
        minValue = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The dot's radius is kept clear at the top and bottom, so a dot at the min or max is not
        // clipped.
        val radius = 3 * density
        val top = paddingTop + radius
        val bottom = height - paddingBottom - radius
        // At least 1, so an equal min and max cannot divide by zero. Example: min 20 and max 120
        // give a range of 100, and a value of 70 lands halfway between top and bottom.
        val range = (maxValue - minValue).coerceAtLeast(1)
        val yOf = { v: Float -> top + (maxValue - v) / range * (bottom - top) }
        val centreX = width / 2f
        val centreY = yOf(currentValue.toFloat())
        if (drawLeftLine) {
            // The segment starts at the left edge, at the midpoint of the previous and current
            // values; for example, 40 and 60 start it at the height of 50.
            canvas.drawLine(0f, yOf((lastValue + currentValue) / 2f), centreX, centreY, linePaint)
        }
        if (drawRightLine) {
            canvas.drawLine(centreX, centreY, width.toFloat(), yOf((currentValue + nextValue) / 2f), linePaint)
        }
        canvas.drawCircle(centreX, centreY, radius, dotPaint)
    }

    companion object {
        private val LINE_COLOR = Color.parseColor("#FF4FC3F7")
    }
}
