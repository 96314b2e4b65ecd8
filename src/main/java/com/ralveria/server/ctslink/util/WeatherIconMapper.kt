package com.ralveria.server.ctslink.util

import android.graphics.Color
import com.ralveria.server.ctslink.R
import nano.Weather.LMLiveSuggestionEntity
import java.util.Calendar

/**
 * Turns the weather data's codes into what the app shows.
 *
 * Weather codes are the national weather codes as strings ("00" 晴, "01" 多云, "02" 阴, "03" 阵雨,
 * "04" 雷阵雨, "07" 小雨 …, "53" 霾); a text such as 小雨 is understood too. They fall into eight
 * kinds; sunny and cloudy have a day and a night look, chosen by the time against sunrise and
 * sunset.
 */
object WeatherIconMapper {

    private enum class Kind { SUNNY, CLOUDY, OVERCAST, RAIN, THUNDER, SNOW, FOG, HAZE }

    /** One look: animation key, icon, background and foreground overlay (rain and snow only). */
    private enum class Look(val key: String, val icon: Int, val background: Int, val overlay: Int?) {
        SUNNY_DAY("sunny_day", R.drawable.wi_sunny_day, R.drawable.bg_weather_sunny_day, null),
        SUNNY_NIGHT("sunny_night", R.drawable.wi_sunny_night, R.drawable.bg_weather_sunny_night, null),
        CLOUDY_DAY("cloudy_day", R.drawable.wi_cloudy_day, R.drawable.bg_weather_cloudy_day, null),
        CLOUDY_NIGHT("cloudy_night", R.drawable.wi_cloudy_night, R.drawable.bg_weather_cloudy_night, null),
        OVERCAST("overcast", R.drawable.wi_overcast, R.drawable.bg_weather_overcast, null),
        RAIN("rain", R.drawable.wi_rain, R.drawable.bg_weather_rain, R.drawable.ov_weather_rain),
        THUNDER("thunder", R.drawable.wi_thunder, R.drawable.bg_weather_thunder, R.drawable.ov_weather_rain),
        SNOW("snow", R.drawable.wi_snow, R.drawable.bg_weather_snow, R.drawable.ov_weather_snow),
        FOG("fog", R.drawable.wi_fog, R.drawable.bg_weather_fog, null),
        HAZE("haze", R.drawable.wi_haze, R.drawable.bg_weather_haze, null)
    }

    /** The home page's animation: its key, the still image shown without it, and the overlay. */
    data class AnimInfo(val animKey: String?, val imageRes: Int, val overlayRes: Int?)

    /** A weather's icons: its own, its overlay (rain and snow only) and the other half of the day's. */
    data class IconSet(val primary: Int, val secondary: Int?, val tertiary: Int)

    /**
     * The look of a weather at a time: icons, page background (and the other half of the day's) and
     * animation, whose still image is the background icon.
     */
    class IconResult(val iconSet: IconSet, val bgRes: Int, val secondaryBackground: Int, val animInfo: AnimInfo) {
        val primaryBackground get() = bgRes
        val backgroundIcon get() = animInfo.imageRes
        fun iconRes(): Int = iconSet.primary
    }

    private fun kindOf(code: String?): Kind {
        val text = code?.trim().orEmpty()
        text.toIntOrNull()?.let { number ->
            return when (number) {
                0 -> Kind.SUNNY
                1 -> Kind.CLOUDY
                2 -> Kind.OVERCAST
                4, 5 -> Kind.THUNDER
                3, in 7..12, 19, in 21..25, 301 -> Kind.RAIN
                6, in 13..17, in 26..28, 302 -> Kind.SNOW
                18, 32, 49, 57, 58 -> Kind.FOG
                20, 29, 30, 31, in 53..56 -> Kind.HAZE
                else -> Kind.CLOUDY
            }
        }
        return when {
            text.contains("雷") -> Kind.THUNDER
            text.contains("雪") -> Kind.SNOW
            text.contains("雨") -> Kind.RAIN
            text.contains("雾") -> Kind.FOG
            text.contains("霾") || text.contains("沙") || text.contains("尘") -> Kind.HAZE
            text.contains("阴") -> Kind.OVERCAST
            text.contains("晴") -> Kind.SUNNY
            else -> Kind.CLOUDY
        }
    }

    private fun lookOf(kind: Kind, night: Boolean): Look = when (kind) {
        Kind.SUNNY -> if (night) Look.SUNNY_NIGHT else Look.SUNNY_DAY
        Kind.CLOUDY -> if (night) Look.CLOUDY_NIGHT else Look.CLOUDY_DAY
        Kind.OVERCAST -> Look.OVERCAST
        Kind.RAIN -> Look.RAIN
        Kind.THUNDER -> Look.THUNDER
        Kind.SNOW -> Look.SNOW
        Kind.FOG -> Look.FOG
        Kind.HAZE -> Look.HAZE
    }

    /** Minutes after midnight of the last "H:mm" in [time] ("06:12", "2025-06-01 20:00"). */
    private fun minutesOf(time: String?): Int? {
        val match = Regex("(\\d{1,2}):(\\d{2})").findAll(time ?: return null).lastOrNull() ?: return null
        return match.groupValues[1].toInt() * 60 + match.groupValues[2].toInt()
    }

    /** Night is before sunrise or from sunset on; without both sun times it is day. No time: now. */
    private fun isNight(sunrise: String?, sunset: String?, time: String?): Boolean {
        val rise = minutesOf(sunrise) ?: return false
        val set = minutesOf(sunset) ?: return false
        val now = minutesOf(time) ?: Calendar.getInstance().let {
            it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE)
        }
        return now < rise || now >= set
    }

    /** The day icon of a weather code. */
    fun iconResOf(code: String?): Int = lookOf(kindOf(code), false).icon

    /** The look of weather [code] at [time] (day or night by [sunrise] and [sunset]). */
    fun getWeatherStyle(code: String?, sunrise: String?, sunset: String?, time: String?): IconResult {
        val night = isNight(sunrise, sunset, time)
        val look = lookOf(kindOf(code), night)
        val other = lookOf(kindOf(code), !night)
        return IconResult(
            IconSet(look.icon, look.overlay, other.icon), look.background, other.background,
            AnimInfo(look.key, look.icon, look.overlay)
        )
    }

    /** Chinese AQI bands (HJ 633-2012) with their badge. */
    enum class AqiLevel(
        val max: Int,
        val levelText: String,
        val level: String,
        val description: String,
        val advice: String,
        val textColor: Int,
        val bgResId: Int
    ) {
        EXCELLENT(
            50, "优", "一级", "空气质量令人满意，基本无空气污染",
            "各类人群可正常活动", Color.WHITE, R.drawable.aqi_badge_excellent
        ),
        GOOD(
            100, "良", "二级", "空气质量可接受，但某些污染物可能对极少数异常敏感人群健康有较弱影响",
            "极少数异常敏感人群应减少户外活动", 0xFF333333.toInt(), R.drawable.aqi_badge_good
        ),
        LIGHT(
            150, "轻度污染", "三级", "易感人群症状有轻度加剧，健康人群出现刺激症状",
            "儿童、老年人及心脏病、呼吸系统疾病患者应减少长时间、高强度的户外锻炼",
            Color.WHITE, R.drawable.aqi_badge_light
        ),
        MODERATE(
            200, "中度污染", "四级", "进一步加剧易感人群症状，可能对健康人群心脏、呼吸系统有影响",
            "儿童、老年人及心脏病、呼吸系统疾病患者避免长时间、高强度的户外锻炼，一般人群适量减少户外运动",
            Color.WHITE, R.drawable.aqi_badge_moderate
        ),
        HEAVY(
            300, "重度污染", "五级", "心脏病和肺病患者症状显著加剧，运动耐受力降低，健康人群普遍出现症状",
            "儿童、老年人和心脏病、肺病患者应停留在室内，停止户外运动，一般人群减少户外运动",
            Color.WHITE, R.drawable.aqi_badge_heavy
        ),
        SEVERE(
            Int.MAX_VALUE, "严重污染", "六级", "健康人群运动耐受力降低，有明显强烈症状，提前出现某些疾病",
            "儿童、老年人和病人应当留在室内，避免体力消耗，一般人群应避免户外活动",
            Color.WHITE, R.drawable.aqi_badge_severe
        )
    }

    object AirQualityHelper {
        /** The band of an AQI value; null for a negative (missing) value. */
        fun getAqiLevel(aqi: Int): AqiLevel? =
            if (aqi < 0) null else AqiLevel.values().first { aqi <= it.max }
    }

    /** UV index as the national five grades. */
    fun ultravioletDesc(index: Int): String = when {
        index <= 2 -> "最弱"
        index <= 4 -> "弱"
        index <= 6 -> "中等"
        index <= 9 -> "强"
        else -> "很强"
    }

    fun getSuggestionIcon(entity: LMLiveSuggestionEntity): Int = LiveSuggestionUtil.kindOf(entity).iconRes

    /** The analytics event of a tap on a suggestion, e.g. event_life_index_dressing_click. */
    fun getEventName(entity: LMLiveSuggestionEntity): String =
        "event_life_index_${LiveSuggestionUtil.kindOf(entity).key}_click"

    /** Prepares the kinds of suggestions about to show. */
    fun cache(list: List<LMLiveSuggestionEntity>) = LiveSuggestionUtil.prepare(list)
}
