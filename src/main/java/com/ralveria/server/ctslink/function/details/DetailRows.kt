package com.ralveria.server.ctslink.function.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.util.WeatherUtil
import com.zenralix.weather.data.ext.weatherRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nano.Weather.IndexWeatherInfoResponse

/** One row of a detail screen: a name, its value and an optional longer text. */
data class DetailRow(val name: String, val value: String, val detail: String? = null)

/**
 * The current entry of the city list and its weather from the repository (null when the request
 * fails); null when the list is empty.
 */
suspend fun Context.loadCurrentWeather(): Pair<HomeTitleLocationBean, IndexWeatherInfoResponse?>? {
    // Loads the saved list the first time, so the current entry is known outside the home page too.
    WeatherUtil.getAllTitles()
    val city = WeatherUtil.getCurrentLocationInfo() ?: return null
    val info = withContext(Dispatchers.IO) {
        weatherRepository().getIndexWeatherInfo(city.longitude, city.latitude, city.cityCode, city.cityName)
    }
    return city to info
}

/**
 * Fills a detail screen: the city's name, then one view per row; with no rows the no-data text
 * shows instead.
 */
fun showDetailRows(cityView: TextView, emptyView: View, rowsView: LinearLayout, city: String?, rows: List<DetailRow>) {
    cityView.text = city
    emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    rowsView.removeAllViews()
    val inflater = LayoutInflater.from(rowsView.context)
    rows.forEach { row ->
        val view = inflater.inflate(R.layout.item_detail_row, rowsView, false)
        view.findViewById<TextView>(R.id.tvRowName).text = row.name
        view.findViewById<TextView>(R.id.tvRowValue).text = row.value
        if (!row.detail.isNullOrEmpty()) {
            val detail = view.findViewById<TextView>(R.id.tvRowDetail)
            detail.text = row.detail
            detail.visibility = View.VISIBLE
        }
        rowsView.addView(view)
    }
}
