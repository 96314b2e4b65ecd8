package adapter

import nano.Weather.DayWeather

/** A tap on one day of the 15-day list. */
interface DayItemClickListener {
    fun onItemClick(position: Int, itemData: DayWeather)
}
