package com.ralveria.server.ctslink.util

import com.ralveria.server.ctslink.R
import nano.Weather.LMLiveSuggestionEntity
import java.util.concurrent.ConcurrentHashMap

/**
 * Sorts life-index suggestions into the kinds the app has an icon and an event for, by their
 * name (穿衣, 紫外线, 洗车, 感冒, 晾晒, 运动; any other name is OTHER). Lists that are about to show
 * are prepared ahead, so a tap finds its kind at once.
 */
object LiveSuggestionUtil {
    enum class Kind(val word: String, val key: String, val iconRes: Int) {
        DRESSING("穿衣", "dressing", R.drawable.sug_dressing),
        UV("紫外线", "uv", R.drawable.sug_uv),
        CAR_WASH("洗车", "car_wash", R.drawable.sug_car_wash),
        COLD("感冒", "cold", R.drawable.sug_cold),
        DRYING("晾晒", "drying", R.drawable.sug_drying),
        SPORT("运动", "sport", R.drawable.sug_sport),
        OTHER("", "other", R.drawable.sug_other)
    }

    private val kinds = ConcurrentHashMap<String, Kind>()

    private fun resolve(name: String): Kind =
        Kind.values().firstOrNull { it.word.isNotEmpty() && name.contains(it.word) } ?: Kind.OTHER

    /** Works out and remembers the kind of every suggestion in [list]. */
    fun prepare(list: List<LMLiveSuggestionEntity>) {
        list.forEach { kindOf(it) }
    }

    fun kindOf(entity: LMLiveSuggestionEntity): Kind {
        val name = entity.name ?: ""
        return kinds.getOrPut(name) { resolve(name) }
    }
}
