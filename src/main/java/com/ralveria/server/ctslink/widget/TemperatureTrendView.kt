package com.ralveria.server.ctslink.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One day's slice of the daily trend: the high and the low curve, each through the left edge,
 * the centre (the day's value, marked and labelled) and the right edge. The edges are the
 * midpoints with the neighbouring days; an edge of 0 means there is no neighbour on that side
 * (the first and the last day), so that half is not drawn. Values are placed within the range of
 * all days (setTempRange).
 */
class TemperatureTrendView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    private var maxTemp = 0
    private var minTemp = 0
    private var highs = IntArray(3)
    private var lows = IntArray(3)

    fun setTempRange(max: Int, min: Int) {
        maxTemp = max
        minTemp = min
        invalidate()
    }

    fun setTemperatures(maxTemps: IntArray, minTemps: IntArray) {
        highs = maxTemps
        lows = minTemps
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Room above the high curve and below the low curve for the labels.
        val labelSpace = textPaint.textSize + 6 * density
        val top = paddingTop + labelSpace
        val bottom = height - paddingBottom - labelSpace
        val range = (maxTemp - minTemp).coerceAtLeast(1)
        val yOf = { t: Int -> top + (maxTemp - t).toFloat() / range * (bottom - top) }
        drawCurve(canvas, highs, HIGH_COLOR, yOf)
        drawCurve(canvas, lows, LOW_COLOR, yOf)
        val centreX = width / 2f
        canvas.drawText("${highs[1]}°", centreX, yOf(highs[1]) - 6 * density, textPaint)
        canvas.drawText("${lows[1]}°", centreX, yOf(lows[1]) + 6 * density + textPaint.textSize, textPaint)
    }

    private fun drawCurve(canvas: Canvas, temps: IntArray, color: Int, yOf: (Int) -> Float) {
        linePaint.color = color
        dotPaint.color = color
        val centreX = width / 2f
        val centreY = yOf(temps[1])
        if (temps[0] != 0) canvas.drawLine(0f, yOf(temps[0]), centreX, centreY, linePaint)
        if (temps[2] != 0) canvas.drawLine(centreX, centreY, width.toFloat(), yOf(temps[2]), linePaint)
        canvas.drawCircle(centreX, centreY, 3 * density, dotPaint)
    }

    companion object {
        private val HIGH_COLOR = Color.parseColor("#FFFFB74D")
        private val LOW_COLOR = Color.parseColor("#FF81D4FA")
    }
}
