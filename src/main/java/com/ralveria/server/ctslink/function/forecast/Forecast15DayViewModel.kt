package com.ralveria.server.ctslink.function.forecast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.AppContext
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.util.WeatherUtil
import com.zenralix.weather.data.ext.weatherRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather.DetailWeatherInfoResponse

/**
 * Loads the place selected on the home tab and its 15-day detail.
 */
class Forecast15DayViewModel : BaseViewModel() {
    private val location = MutableLiveData<HomeTitleLocationBean?>()
    private val weather = MutableLiveData<DetailWeatherInfoResponse?>()

    fun locationData(): LiveData<HomeTitleLocationBean?> = location

    /** null when there is no place or no data for it. */
    fun weatherData(): LiveData<DetailWeatherInfoResponse?> = weather

    /**
     * The answer always comes in a later main-thread turn (Dispatchers.Main, not immediate), so it
     * lands after the caller's showLoading even when the data is at hand at once.
     */
    fun requestWeather() {
        viewModelScope.launch(Dispatchers.Main) {
            val bean = WeatherUtil.getCurrentLocationInfo()
            location.value = bean
            weather.value = if (bean == null) null else withContext(Dispatchers.IO) {
                AppContext.getApp().weatherRepository()
                    .getDetailWeatherInfo(bean.longitude, bean.latitude, bean.cityCode, bean.cityName)
            }
        }
    }
}
