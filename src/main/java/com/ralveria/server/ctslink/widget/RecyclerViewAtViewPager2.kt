/*
 * Stops the parent from taking over a drag while this list can still scroll along the drag's main
 * axis. A down touch stores the start point and blocks interception, each move checks again, and
 * up or cancel lifts the block.
 */
package com.ralveria.server.ctslink.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewAtViewPager2(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var downX = 0
    var downY = 0
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                this.downX = ev.x.toInt()
                this.downY = ev.y.toInt()
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x.toInt()
                val moveY = ev.y.toInt()
                // A tie goes to the vertical check. Start minus current gives the scroll
                // direction: a finger moving from x 100 to 60 yields 40, which asks whether the
                // content can still scroll toward its end.
                if (abs(moveX.minus(downX)) > abs(moveY.minus(downY))) {
                    parent.requestDisallowInterceptTouchEvent(this.canScrollHorizontally(downX - moveX))
                } else {
                    parent.requestDisallowInterceptTouchEvent(this.canScrollVertically(downY -moveY))
                }
            }
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
