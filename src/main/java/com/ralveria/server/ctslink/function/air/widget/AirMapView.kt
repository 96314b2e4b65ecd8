/*
 * Shows a Baidu map with 8dp rounded corners that follows the device location and keeps a
 * scrolling parent from taking over its gestures. While attached it holds its parent and tells it
 * not to intercept on every event except ACTION_UP. It also consumes every touch that reaches it.
 */
package com.ralveria.server.ctslink.function.air.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.baidu.mapapi.map.MyLocationConfiguration

class AirMapView(context: Context, attrs: AttributeSet?) : BaseMapView(context, attrs) {
    private var parentGroup: ViewGroup? = null
    /**
     * Corner radius in pixels for the current screen density, for example 16 px at density 2.0.
     */
    val radiiSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics)

    override fun enableLocation() {
        // FOLLOWING keeps the camera on the location marker; false turns off the direction arrow
        // and null keeps the default marker icon.
        val locationConfig = MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, null)
        // The location layer must be on, or data sent by postLocationUpdate is not drawn.
        mMap.map.isMyLocationEnabled = true
        mMap.map.setMyLocationConfiguration(locationConfig)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? ViewGroup)?.let { parentGroup = it }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        parentGroup = null
    }

    // Keep the parent from stealing touches while the map is being dragged
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_UP lets the parent intercept again; every other action, including DOWN and
        // MOVE, keeps it blocked.
        if (ev.action == MotionEvent.ACTION_UP) {
            parentGroup?.requestDisallowInterceptTouchEvent(false)
        } else {
            parentGroup?.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false lets the events still reach the map child.
        return false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The outline is rebuilt with each new size so the rounded clip matches the current
        // bounds.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                outline?.setRoundRect(0, 0, w, h, radiiSize)
            }
        }
        clipToOutline = true
    }

    /**
     * Consumes every touch that reaches this view so it does not pass up to the parent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
