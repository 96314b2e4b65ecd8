/*
 * Holds the air-quality screen's state as LiveData and fills it from one repository call per
 * location. The fragment sets location and calls setupAdLoaders so the two ad loaders exist.
 * loadAllData then fetches weather info on a background coroutine, posts each part of the response
 * to its own LiveData and starts both ad loads. refresh shows the loading mask, detaches the ad
 * views, nulls the data LiveData and loads again. checkLocationWhenResume posts a location only
 * when it has changed, so location observers do not fire for identical coordinates.
 */
package com.ralveria.server.ctslink.function.air

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.zenralix.uniads.UniAdsResult
import com.zenralix.weather.api.protol.LMSingleLiveSuggestionEntity
import com.zenralix.weather.data.ext.weatherRepository
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.bean.WeatherScenicBean
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.function.ads.native_.AdDislikeListener
import com.ralveria.server.ctslink.function.ads.native_.AdNativeLifecycleLoader
import com.ralveria.server.ctslink.function.ads.native_.AdRequestConfig
import com.ralveria.server.ctslink.util.LiveSuggestionUtil
import com.ralveria.server.ctslink.util.WeatherUtil
import app.AppContext
import ads.AdViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import nano.Weather.LMAirQualityEntity
import nano.Weather.LMAirRealTimeAqiEntity
import nano.Weather.LMLiveSuggestionEntity
import nano.Weather.LMWeatherRealTimeEntity
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import android.view.View
import android.view.ViewGroup

class AirMainViewModel : BaseViewModel() {

    /** 当前位置 */
    val location = MutableLiveData<HomeTitleLocationBean>()

    /** 实时天气 */
    val realTimeWeather = MutableLiveData<LMWeatherRealTimeEntity>()
    /** 生活建议 */
    val suggestion = MutableLiveData<LMSingleLiveSuggestionEntity>()
    /** 实时空气质量 */
    val realTimeAqi = MutableLiveData<LMAirRealTimeAqiEntity>()
    /** 逐日空气质量 */
    val dayAirQuality = MutableLiveData<List<LMAirQualityEntity>>()
    /** 监测站与距离 */
    val stationDistances = MutableLiveData<List<StationDistanceBean>>()
    /** 逐小时空气质量 */
    val hourAirQuality = MutableLiveData<List<LMAirQualityEntity>>()

    /**
     * Each is handed to the AdDislikeListener built in setupAdLoaders; refresh reads the holders
     * from these before nulling them.
     */
    val topAd = MutableLiveData<UniAdsResult<AdViewHolder>>()
    val bottomAd = MutableLiveData<UniAdsResult<AdViewHolder>>()

    /** 加载遮罩的可见性，取值 0 或 8 */
    val loadState = MutableLiveData(View.VISIBLE)

    /**
     * Posted 1 when the repository returns null and 2 when a response arrives; clearAllLiveData
     * does not reset it.
     */
    val status = MutableLiveData<Int>()

    /**
     * Uses setValue, so it must run on the main thread; location, loadState and status are not in
     * liveDatas and keep their values.
     */
    fun clearAllLiveData() {
        for (item in liveDatas) {
            @Suppress("UNCHECKED_CAST")
            (item as MutableLiveData<Any?>).value = null
        }
    }

    private var loadJob: Job? = null
    private var topAdLoader: AdNativeLifecycleLoader? = null
    private var bottomAdLoader: AdNativeLifecycleLoader? = null

    /**
     * Runs once per ViewModel instance, before any loader is set up or any data is loaded.
     */
    init {
        HomeTitleLocationBean.updateScenic(
            WeatherScenicBean("101011300", "idCode", "玉兰公园", 116.8571945, 40.38711747)
        )
    }

    /**
     * 创建广告 loader 并注册到宿主 fragment 的生命周期
     */
    fun setupAdLoaders(
        fragment: AirMainFragment,
        topDislikeCall: (String) -> Unit,
        bottomDislikeCall: (String) -> Unit
    ) {
        // A fragment not attached to an activity gets no loaders, and loadAllData then skips ads
        // through its null-safe calls.
        val ctx = fragment.activity ?: return

        val topLoader = AdNativeLifecycleLoader(
            "air_quality_page_native_express",
            ctx,
            AdDislikeListener(topAd, topDislikeCall),
            AdRequestConfig(8)
        )

        val bottomLoader = AdNativeLifecycleLoader(
            "air_quality_page2_native_express",
            ctx,
            AdDislikeListener(bottomAd, bottomDislikeCall),
            AdRequestConfig(8)
        )
        // Observing the view lifecycle, not the fragment's, ties each loader to the fragment's
        // current view.
        fragment.viewLifecycleOwner.lifecycle.addObserver(topLoader)
        fragment.viewLifecycleOwner.lifecycle.addObserver(bottomLoader)
        topAdLoader = topLoader
        bottomAdLoader = bottomLoader
    }

    /**
     * 加载天气、空气质量数据与广告，数据通过 LiveData 更新
     */
    fun loadAllData() {
        // Without a location nothing is fetched and no ad is requested.
        val locationBean = location.value ?: return
        // Cancelling the previous job keeps a slower earlier response from overwriting newer data.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) {
            val app = AppContext.getApp()
            val response = app.weatherRepository().getIndexWeatherInfo(
                locationBean.longitude,
                locationBean.latitude,
                locationBean.cityCode,
                locationBean.cityName
            )
            // The repository call may return after a cancel; checking here stops a stale response
            // from posting anything.
            if (!isActive) return@launch
            if (response == null) {
                status.postValue(1);
                return@launch
            }
            // postValue is used throughout because this coroutine runs on Dispatchers.Default.
            loadState.postValue(View.GONE)
            status.postValue(2);

            postRealTimeWeather(response.realtimeWeather)
            updateStationDistances(response.realtimeAqi, locationBean)
            updateSuggestions(response.daySuggestions)
            postHourAirQuality(response.hourisAqis)
            postDayAirQuality(response.daysAqis)
        }
        // Ads start loading right away on the caller's thread, whether or not the weather request
        // later succeeds.
        topAdLoader?.loadAd()
        bottomAdLoader?.loadAd()
    }

    /**
     * 刷新：重置所有状态，重新加载
     */
    fun refresh() {
        // The mask stays visible until the next successful load posts GONE.
        loadState.postValue(View.VISIBLE)
        // Must run before clearAllLiveData, because that nulls topAd and bottomAd, which are where
        // clearAdViews finds the holders.
        clearAdViews()
        clearAllLiveData()
        loadAllData()
    }

    /**
     * 从广告容器中移除广告 View（从父 ViewGroup 中移除）
     */
    private fun clearAdViews() {
        // removeAllViews empties the whole parent container, not only the ad view.
        listOf(topAd, bottomAd).forEach { liveData ->
            liveData.value?.get()?.let { holder ->
                (holder.adView?.parent as? ViewGroup)?.removeAllViews()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        clearAllLiveData()
        releaseResources()
    }

    companion object

    /**
     * Must stay declared after the fields it lists, because Kotlin initializes properties in order
     * and an earlier placement would fill the list with nulls.
     */
    private val liveDatas = listOf(
        realTimeWeather,
        suggestion,
        realTimeAqi,
        dayAirQuality,
        stationDistances,
        hourAirQuality,
        topAd,
        bottomAd
    )
    private fun updateStationDistances(body: LMAirRealTimeAqiEntity, locationBean: HomeTitleLocationBean) {
        // Posted before the station loop, so the AQI reaches observers even if the distance work
        // fails.
        realTimeAqi.postValue(body)
        try {
            val stations = body.stations
            val list = ArrayList<StationDistanceBean>()
            // LatLng takes latitude first, unlike the longitude-first order of the repository
            // call.
            val currentLocation = LatLng(locationBean.latitude, locationBean.longitude)
            // 固定使用点作小数分隔符且不分组，保证格式化结果可被 toDouble 解析
            val df = NumberFormat.getInstance(Locale.US)
            df.isGroupingUsed = false
            df.maximumFractionDigits = 2
            df.roundingMode = RoundingMode.HALF_UP
            for (station in stations) {
                // A station that throws is dropped, and the remaining stations are still measured.
                try {
                    val stationLocation = LatLng(station.latitude, station.longitude)
                    // Metres become kilometres rounded to two places: 1234.5 m gives 1.2345, which
                    // is formatted as 1.23 and parsed back to 1.23.
                    val dis = df.format(DistanceUtil.getDistance(currentLocation, stationLocation) / 1000)
                    list.add(StationDistanceBean(dis.toDouble(), station))
                } catch (e: Throwable) {
                }
            }
            // An empty list is not posted, so after a refresh stationDistances stays null.
            if (list.size > 0) {
                stationDistances.postValue(list)
            }
        } catch (e: Throwable) {
        }
    }


    /**
     * An empty array posts nothing, leaving suggestion at its previous value.
     */
    private fun updateSuggestions(suggestions: Array<LMLiveSuggestionEntity>) {
        if (suggestions.isEmpty()) {
            return
        }
        val list = suggestions.toList()
        LiveSuggestionUtil.prepare(list)
        val entity =
            LMSingleLiveSuggestionEntity("", list)
        // 更新值
        suggestion.postValue(entity)
    }

    /**
     * resume 时检查定位是否有变化，有变化则更新 location
     */
    fun checkLocationWhenResume() {
        // With no current location it posts null, and with no previous location it posts the new
        // one. Identical coordinates post nothing; any other change is posted. Exact double
        // equality is used, so a shift of 0.000001 degrees counts as a change.
        viewModelScope.launch(Dispatchers.Default) {
            val old = location.value
            val newLocation = WeatherUtil.getCurrentLocationInfo()
            if (newLocation == null) {
                location.postValue(newLocation)
                return@launch
            }
            if (old == null) {
                location.postValue(newLocation)
                return@launch
            }
            if (old.longitude == newLocation.longitude && old.latitude == newLocation.latitude) {
                return@launch
            }
            location.postValue(newLocation)
        }
    }

    private fun releaseResources() {
    }

    private fun postDayAirQuality(body: Array<LMAirQualityEntity>) {
        dayAirQuality.postValue(body.toList())
    }

    private fun postHourAirQuality(body: Array<LMAirQualityEntity>) {
        hourAirQuality.postValue(body.toList())
    }

    private fun postRealTimeWeather(body: LMWeatherRealTimeEntity) {
        realTimeWeather.postValue(body)
    }
}
