/*
 * Shows a calendar card with fitting and taboo entries, an air-quality summary, and a button that
 * switches the main screen to its air tab. bindCalendarData fills all the text from a calendar
 * entity and the realtime weather. It also puts generated colored badges before the fitting and
 * taboo lines.
 */
package com.ralveria.server.ctslink.function.home.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.main.MainActivity
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.WeatherSuggestDisplayBinding
import nano.Weather.LMLiveCalendarEntity
import nano.Weather.LMWeatherRealTimeEntity
import shape.ShapeDrawableFactory

class WeatherSuggestDisplayView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: WeatherSuggestDisplayBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_weather_suggest_display,
            this,
            true
        )

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.airQualityButton.setOnClickListener {
            // Only a MainActivity host reacts, and in any other context the button does nothing.
            if (context is MainActivity) {
                (context as MainActivity).selectTabByName(MainActivity.TAB_AIR, "home")
            }
        }
    }

    //获取日历布局视图
    fun getCalendarView(): View = binding.flCalendar

    //绑定日期信息
    @SuppressLint("SetTextI18n")
    fun bindCalendarData(calendarInfo: LMLiveCalendarEntity?, realTimeWeather: LMWeatherRealTimeEntity?) {
        // Both arguments must be non-null; if either one is null, nothing is updated.
        calendarInfo ?: return
        realTimeWeather ?: return
        binding.calendarTitle.text = calendarInfo.date
        binding.fittingText.text = calendarInfo.fitting
        binding.tabooText.text = calendarInfo.taboo
        binding.airQualityText.text = "空气 ${realTimeWeather.aqiDesc} ${realTimeWeather.aqi}"
        // When getAqiLevel returns null, the level and tip keep whatever text they held before.
        WeatherIconMapper.AirQualityHelper.getAqiLevel(realTimeWeather.aqi)?.let {
            binding.airQualityLevel.text = it.level
            binding.airQualityTip.text = it.advice
        }

        //设置drawableStart
        val fitStr = context.resources.getString(R.string.app_calendar_fitting)
        // The badges are rebuilt on every call from the fitting and taboo string resources, each
        // with its own fixed color.
        val tabooStr = context.resources.getString(R.string.app_calendar_taboo)
        val dp20 = context.resources.getDimension(R.dimen.dp_20).toInt()
        val fitIcon = ShapeDrawableFactory.get().build(fitStr, Color.parseColor("#FF09A75C"))
        val tabooIcon = ShapeDrawableFactory.get().build(tabooStr, Color.parseColor("#FFFC3E3E"))
        // setCompoundDrawablesRelative uses a drawable's existing bounds, so each badge is first
        // sized to a dp_20 square. Without this step the badges would not be drawn at the intended
        // size.
        fitIcon.setBounds(0, 0, dp20, dp20)
        tabooIcon.setBounds(0, 0, dp20, dp20)
        binding.fittingText.setCompoundDrawablesRelative(fitIcon, null, null, null)
        binding.tabooText.setCompoundDrawablesRelative(tabooIcon, null, null, null)

    }
}
