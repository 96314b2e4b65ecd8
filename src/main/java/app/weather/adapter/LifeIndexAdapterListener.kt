package app.weather.adapter

import nano.Weather.LMLiveSuggestionEntity

/** A tap on one life index of the home page. */
interface LifeIndexAdapterListener {
    fun onItemClick(position: Int, entity: LMLiveSuggestionEntity)
}
