/*
 * Shows a multi-day forecast in one RecyclerView that switches between a horizontal trend list and
 * a vertical list, chosen by two tab views. onFinishInflate creates both adapters, shows the
 * horizontal one and wires the tabs. updateDayData feeds the same day array to both adapters, so a
 * tab switch needs no reload. A single tap on the list asks MainActivity to open its forecast tab,
 * and each start of a drag is logged.
 */
package com.ralveria.server.ctslink.function.home.widget

import app.weather.adapter.DailyForecastAdapter
import app.weather.adapter.DailyTrendAdapter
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
import com.ralveria.server.ctslink.function.main.MainActivity
import databinding.WeatherDayStateDisplayBinding2
import nano.Weather.LMWeatherDayEntity
import nano.Weather.LMWeatherRealTimeEntity

class WeatherDayStateDisplay(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private val binding: WeatherDayStateDisplayBinding2 =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_weather_day_state_display,
            this,
            true
        )
    private var verticalAdapter: DailyForecastAdapter? = null
    private var horizontalAdapter: DailyTrendAdapter? = null

    private class ForecastTapListener(
        private val display: WeatherDayStateDisplay
    ) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returns true even when the context is not a MainActivity, and in that case the tap does
         * nothing.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            (display.context as? MainActivity)?.selectTabByName(MainActivity.TAB_FORECAST)
            return true
        }
    }

    private class ForecastScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the change into SCROLL_STATE_DRAGGING is logged, so settling after a fling
            // sends nothing.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                Analytics.logEventWithParam("event_slide_15forecast_show", "location", "home")
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init() {
        verticalAdapter = DailyForecastAdapter(context)
        horizontalAdapter = DailyTrendAdapter(context)

        // This call must come after the adapters are created, because selectTab assigns one of
        // them to the list. Passing false starts on the horizontal list without logging a click.
        selectTab(false)

        binding.recyclerView.isFocusable = false
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            private val gestureDetector = GestureDetector(context, ForecastTapListener(this@WeatherDayStateDisplay))
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // When the detector returns false, the RecyclerView handles the event itself, so
                // drags still scroll the list.
                return gestureDetector.onTouchEvent(event)
            }
        })
        binding.recyclerView.addOnScrollListener(ForecastScrollListener())
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        init()
        bindClicks()
    }

    private fun bindClicks() {
        binding.dailyTab.setOnClickListener {
            selectTab(true)
        }
        binding.hourlyTab.setOnClickListener {
            selectTab(false)
        }
    }

    fun updateDayData(dailys: Array<LMWeatherDayEntity>?, realtimeWeather: LMWeatherRealTimeEntity) {
        dailys?.let {
            val dayList = dailys.toList()
            // Example: 15 days give 7 rows to the vertical list and 15 items to the horizontal
            // one, while 5 days give 5 to both. A null array changes nothing.
            val verticalCount = dayList.size.coerceAtMost(7)
            verticalAdapter?.setData(dayList.subList(0, verticalCount), realtimeWeather)
            horizontalAdapter?.setData(dayList, realtimeWeather)
        }
    }

    /**
     * Passing true shows the vertical list with dailyTab selected and logs a click event on every
     * call. Passing false shows the horizontal list with hourlyTab selected. Each call installs a
     * new LinearLayoutManager.
     */
    fun selectTab(select: Boolean) {
        if (select) {
            Analytics.logEvent("event_15forecast_list_click")
            binding.dailyTab.isSelected = true
            binding.hourlyTab.isSelected = false
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = verticalAdapter
        } else {
            binding.dailyTab.isSelected = false
            binding.hourlyTab.isSelected = true
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter = horizontalAdapter
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once these are cleared, later updateDayData calls skip setData, because init runs only
        // from onFinishInflate.
        verticalAdapter = null
        horizontalAdapter = null
    }

    fun stopScroll() {
        binding.recyclerView.stopScroll()
    }
}
