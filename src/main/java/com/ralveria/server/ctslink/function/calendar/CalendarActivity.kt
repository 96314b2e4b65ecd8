/*
 * After the base setup, loads the current city's weather once and turns its calendar info into
 * rows for showDetailRows.
 */
package com.ralveria.server.ctslink.function.calendar

import androidx.lifecycle.lifecycleScope
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.details.DetailRow
import com.ralveria.server.ctslink.function.details.loadCurrentWeather
import com.ralveria.server.ctslink.function.details.showDetailRows
import com.ralveria.server.ctslink.function.main.TitledActivity
import databinding.CalendarBinding
import kotlinx.coroutines.launch

/**
 * The current city's calendar for the day: the date, what it is fitting for and what to avoid.
 */
class CalendarActivity : TitledActivity<CalendarBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_calendar

    override fun getTitleRes(): Int = R.string.screen_title_calendar

    override fun initView() {
        super.initView()
        // Runs in lifecycleScope, so the load is cancelled if the screen is destroyed first. The
        // rows are filled back on the main thread.
        lifecycleScope.launch {
            val current = loadCurrentWeather()
            val calendar = current?.second?.calendarInfo
            // No city, a failed request or missing calendar info each give no rows, so the no-data
            // text shows; the city name still shows when it is known.
            val rows = if (calendar == null) emptyList() else listOf(
                DetailRow(getString(R.string.calendar_date), calendar.date),
                DetailRow(getString(R.string.calendar_fitting), calendar.fitting),
                DetailRow(getString(R.string.calendar_taboo), calendar.taboo)
            )
            showDetailRows(binding.tvCity, binding.tvEmpty, binding.llRows, current?.first?.cityName, rows)
        }
    }
}
