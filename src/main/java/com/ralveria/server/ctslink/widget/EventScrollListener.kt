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
        // 0 is SCROLL_STATE_IDLE, so one event is sent each time scrolling stops, whether it was a
        // drag or a fling.
        if (newState == 0) {
            reportEvent()
        }
    }
}
