/*
 * Shows an hourly forecast as a horizontal list plus a row of current-conditions text, and opens
 * the weather details screen when tapped. onFinishInflate builds the adapter and listeners.
 * setHourData then pushes the hours to the adapter and fills the text from the realtime entity. A
 * single tap on the list and a click on the root view both go through openDetails, whose throttle
 * stops rapid taps from starting the screen repeatedly.
 */
package com.ralveria.server.ctslink.function.home.widget

import app.weather.adapter.HourlyAdapter
import analytics.Analytics
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.details.WeatherDetailsActivity
import com.ralveria.server.ctslink.util.ClickThrottle
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.WeatherHourStateDisplayBinding2
import nano.Weather.LMWeatherHourEntity
import nano.Weather.LMWeatherRealTimeEntity

class WeatherHourStateDisplay(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding: WeatherHourStateDisplayBinding2 =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_weather_hour_state_display,
            this,
            true
        )

    private var adapter: HourlyAdapter? = null

    private class HourTapListener(
        private val display: WeatherHourStateDisplay
    ) : GestureDetector.SimpleOnGestureListener() {
        /**
         * The analytics event is logged before openDetails checks the throttle, so throttled taps
         * are still counted.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Analytics.logEventWithParam("event_15forecast_click", "location", "home")
            display.openDetails()
            return true
        }
    }

    private class HourScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Logged only on the change into SCROLL_STATE_DRAGGING, once per drag.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                Analytics.logEventWithParam("event_slide_24hours_weather_show", "location", "home")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onFinishInflate() {
        super.onFinishInflate()
        adapter = HourlyAdapter(context)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isFocusable = false
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector = GestureDetector(context, HourTapListener(this@WeatherHourStateDisplay))
            // Unhandled events return false and reach the RecyclerView, so horizontal drags still
            // scroll the list.
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                return gestureDetector.onTouchEvent(event)
            }
        })
        binding.recyclerView.addOnScrollListener(HourScrollListener())
        // Covers clicks on the card outside the list, which the list's touch listener never sees.
        binding.root.setOnClickListener { openDetails() }
    }

    fun stopScroll() {
        binding.recyclerView.stopScroll()
    }

    @SuppressLint("SetTextI18n")
    private fun bindRealtime(realTime: LMWeatherRealTimeEntity) {
        // Uses apparentTemperature, not temperature; for example, 23 becomes "23°".
        binding.temperatureText.text = "${realTime.apparentTemperature}°"
        binding.humidityText.text = "${realTime.humidity}%"
        binding.pressureText.text = "${realTime.pressure}hpa"
        // The AQI text is the level text from WeatherIconMapper, then a space, then the raw AQI
        // value.
        val aqiLevel = WeatherIconMapper.AirQualityHelper.getAqiLevel(realTime.aqi)
        binding.aqiText.text = "${aqiLevel?.levelText} ${realTime.aqi}"
    }

    private fun openDetails() {
        // Returns without navigating when ClickThrottle reports that the click came too soon.
        if (!ClickThrottle.isClickAllowed()) return
        val ctx = context ?: return
        WeatherDetailsActivity.start(ctx)
    }

    fun setHourData(dataInfo: Array<LMWeatherHourEntity>, realtimeWeather: LMWeatherRealTimeEntity) {
        // After detach the adapter is null, so only the realtime text below is updated.
        adapter?.setData(dataInfo.asList(), realtimeWeather)
        bindRealtime(realtimeWeather)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter = null
    }
}
