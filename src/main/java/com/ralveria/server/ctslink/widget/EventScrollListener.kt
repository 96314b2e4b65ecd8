package com.ralveria.server.ctslink.widget

import analytics.Analytics
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

class EventScrollListener(private val eventName: String, private val location: String) : RecyclerView.OnScrollListener(){
    private fun reportEvent() {
        val eventProperty = JSONObject().put("location", location)
        Analytics.logEventWithParams(eventName, eventProperty)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // One event is sent each time scrolling stops, whether it was a drag or a fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            reportEvent()
        }
    }
}
