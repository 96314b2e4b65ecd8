/*
 * Shows the almanac passed to setDisplayDataInfo. A tap logs an event carrying the last value
 * given to setTrackLocationValue, then starts CalendarActivity.
 */
package com.ralveria.server.ctslink.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import analytics.Analytics
import androidx.databinding.DataBindingUtil
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.calendar.CalendarActivity
import databinding.ForecastLunarCalendarBinding
import nano.Weather.LMLiveCalendarEntity

/**
 * The day's almanac card: date, what the day is good for and what to avoid. A tap opens the
 * calendar and reports which page it came from (setTrackLocationValue).
 */
class LunarCalendarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding: ForecastLunarCalendarBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_forecast_lunar_calendar_layout, this, true)
    /**
     * Stays empty until setTrackLocationValue is called, so a tap before that logs an empty
     * location.
     */
    private var trackLocation = ""

    init {
        // The listener reads trackLocation when the tap happens, so setTrackLocationValue may be
        // called after init and still counts.
        setOnClickListener {
            Analytics.logEventWithParam("event_calendar_click", "location", trackLocation)
            val intent = Intent(context, CalendarActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP reuses a CalendarActivity already in the task and closes the
            // activities above it, instead of stacking another copy.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    fun setTrackLocationValue(location: String) {
        trackLocation = location
    }

    fun setDisplayDataInfo(calendar: LMLiveCalendarEntity?) {
        // A null entity returns here and leaves the previous date, fitting and taboo texts on
        // screen.
        calendar ?: return
        binding.tvDate.text = calendar.date
        binding.tvFitting.text = context.getString(R.string.f_calendar_fitting, calendar.fitting)
        binding.tvTaboo.text = context.getString(R.string.f_calendar_taboo, calendar.taboo)
    }
}
