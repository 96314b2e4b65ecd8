// Stand-in for the weather SDK's repository. Instead of asking the weather service it answers
// from the JSON weather data file that the JVM system property "weather.data.file" names, read on
// every request. The file is an object keyed by city code; each city is
//   {"name", "longitude", "latitude", "index": IndexWeatherInfoResponse,
//    "alarm": WeatherAlarmResponse, "detail": DetailWeatherInfoResponse}
// with the nano.Weather entities' field names (sample: stubs/weather-sample.json).
package com.zenralix.weather.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import nano.Weather.DetailWeatherInfoResponse
import nano.Weather.IndexWeatherInfoResponse
import nano.Weather.WeatherAlarmResponse
import java.io.File
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Each request is answered for the city with the given code. A request without a code (a located
 * place) takes the city nearest to the coordinates. An unknown code, or no data file, gives null,
 * as a failed request would. Calls block: callers run them off the main thread.
 */
class WeatherRepository {

    /** A city the data knows. */
    data class City(val code: String, val name: String, val longitude: Double, val latitude: Double)

    private class CityData {
        var name = ""
        var longitude = 0.0
        var latitude = 0.0
        var index: IndexWeatherInfoResponse? = null
        var alarm: WeatherAlarmResponse? = null
        var detail: DetailWeatherInfoResponse? = null
    }

    fun getIndexWeatherInfo(lon: Double, lat: Double, cityCode: String?, cityName: String?): IndexWeatherInfoResponse? =
        find(lon, lat, cityCode)?.index

    fun getWeatherAlerts(lon: Double, lat: Double, cityCode: String?, cityName: String?): WeatherAlarmResponse? =
        find(lon, lat, cityCode)?.alarm

    /** The 15-day detail. */
    fun getDetailWeatherInfo(lon: Double, lat: Double, cityCode: String?, cityName: String?): DetailWeatherInfoResponse? =
        find(lon, lat, cityCode)?.detail

    /** The cities the data knows, in the file's order. */
    fun getCities(): List<City> =
        load().map { (code, city) -> City(code, city.name, city.longitude, city.latitude) }

    private fun load(): Map<String, CityData> {
        val file = System.getProperty(DATA_FILE_PROPERTY)?.let { File(it) }
        if (file == null || !file.isFile) return emptyMap()
        val type = object : TypeToken<LinkedHashMap<String, CityData>>() {}.type
        return file.reader(Charsets.UTF_8).use { Gson().fromJson<LinkedHashMap<String, CityData>>(it, type) }
    }

    private fun find(lon: Double, lat: Double, cityCode: String?): CityData? {
        val cities = load()
        if (!cityCode.isNullOrEmpty()) return cities[cityCode]
        return cities.values.minByOrNull { distanceKm(lat, lon, it.latitude, it.longitude) }
    }

    /** Great-circle distance (haversine). */
    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a))
    }

    companion object {
        const val DATA_FILE_PROPERTY = "weather.data.file"
    }
}
