/*
 * Holds weather screen state for one location. loadWeatherData fetches the index weather on the IO
 * dispatcher and publishes it on the main thread. loadAlarmInfo fetches alerts and either clears
 * them, shows one, or rotates them through alarms. Only the alert job is tracked, so stopAlarm,
 * stopAutoRefresh, release and a new loadAlarmInfo call cancel the rotation, while weather loads
 * are never cancelled here. city is set by loadWeatherData and cleared by release or clearCity.
 */
package com.ralveria.server.ctslink.function.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenralix.weather.data.ext.weatherRepository
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather.IndexWeatherInfoResponse
import nano.Weather.WeatherAlert
import app.AppContext

class WeatherViewModel : BaseViewModel() {
    companion object

    class AlertHolder(val alert: WeatherAlert)

    private var alarmJob: Job? = null

    // 天气首页，天气数据
    private val weatherInfo = MutableLiveData<IndexWeatherInfoResponse>()

    fun loadAlarmInfo(context:Context,cityBean: HomeTitleLocationBean){
        // Cancelling first leaves at most one rotation posting to alarms. Cancellation is
        // cooperative, hence the isActive check after the request returns.
        alarmJob?.cancel()
        alarmJob = viewModelScope.launch(Dispatchers.IO) {
            val weatherClient = context.weatherRepository()

            val alertsResponse = weatherClient.getWeatherAlerts(
                cityBean.longitude,
                cityBean.latitude,
                cityBean.cityCode,
                cityBean.cityName
            )
            val alarmAlerts = alertsResponse?.alerts
            // Cancelled while the request ran: a newer load or stopAlarm owns the alert now.
            if (!isActive) return@launch
            // A null response, a null list and an empty list all post null, which clears any alert
            // shown before.
            if (alarmAlerts == null) {
                //没有预警
                alarms.postValue(null)
            } else {
                if (alarmAlerts.isEmpty()) {
                    //没有预警
                    alarms.postValue(null)
                } else if (alarmAlerts.size == 1) {
                    //放一个预警
                    alarms.postValue(AlertHolder(alarmAlerts[0]))
                } else {
                    // With three alerts the index runs 0, 1, 2, then wraps to 0, posting one alert
                    // every 3000 ms until cancelled. delay also ends the loop by throwing on
                    // cancellation.
                    var alarmPlayIndex = 0
                    while (isActive) {
                        if (alarmPlayIndex >= alarmAlerts.size) {
                            alarmPlayIndex = 0
                        }
                        // postValue is used because this loop runs on the IO dispatcher, not the
                        // main thread.
                        alarms.postValue(AlertHolder(alarmAlerts[alarmPlayIndex]))
                        alarmPlayIndex++
                        delay(3000)
                    }
                }
            }

        }
    }

    fun loadWeatherData(cityBean: HomeTitleLocationBean) {
        // city is set at once, before the request, so it names the latest requested location even
        // while the fetch is still running.
        city = cityBean
        viewModelScope.launch(Dispatchers.IO) {
            //当前天气
            val context = AppContext.getApp()
            val weatherClient = context.weatherRepository()
            val resultInfo = weatherClient.getIndexWeatherInfo(
                cityBean.longitude,
                cityBean.latitude,
                cityBean.cityCode,
                cityBean.cityName
            )

            withContext(Dispatchers.Main) {
                // An equal result is not set again, so observers are not notified for unchanged
                // data.
                if (weatherInfo.value != resultInfo) {
                    weatherInfo.value = resultInfo
                }
            }

        }
    }

    fun getWeatherInfo(): LiveData<IndexWeatherInfoResponse> {
        return weatherInfo
    }

    /**
     * 预警
     */
    private val alarms = MutableLiveData<AlertHolder>()

    fun getAlarms():MutableLiveData<AlertHolder>{
        return alarms
    }

    fun stopAlarm(){
        alarmJob?.cancel()
    }

    // 页面可见期间轮播预警
    fun startAutoRefresh(context: Context, cityBean: HomeTitleLocationBean) = loadAlarmInfo(context, cityBean)

    fun stopAutoRefresh() = stopAlarm()

    fun release() {
        stopAlarm()
        clearCity()
    }

    /**
     *地点状态
     */
    var city: HomeTitleLocationBean? = null
        private set

    /**
     * 清理地点状态
     */
    fun clearCity(){
        city = null
    }

}
