/*
 * Shows a multi-day forecast screen with a horizontal day list. The view model's location and
 * weather LiveData drive the screen. A weather response fills the day list and selects the first
 * day, and selecting a day (by default or by tap) renders its realtime summary, six-tile detail
 * grid, hourly chart and calendar chart. Weather is requested on every resume, on reload and on
 * pull-to-refresh. Every response ends the refresh and shows either data or the error state. Three
 * ad placements are also hosted: a native ad in layoutAdNative, a lingering loader bound to the
 * view lifecycle, and an optional ad fragment below the content.
 */
package com.ralveria.server.ctslink.function.forecast

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.decor.GridDividerDecoration
import app.AppContext
import analytics.Analytics
import com.baidu.mapapi.NetworkUtil
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.UniAdsExtensions
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.common.base.BaseFragment
import com.ralveria.server.ctslink.function.ads.AdSwitchHelper
import com.ralveria.server.ctslink.function.ads.native_.AdNativeLifecycleLoader
import com.ralveria.server.ctslink.function.ads.native_.NativeAdLifecycleConfig
import com.ralveria.server.ctslink.function.ads.native_.NativeAdOptions
import com.ralveria.server.ctslink.function.ads.screen.AdLingeringLifecycleLoader
import com.ralveria.server.ctslink.function.main.MainActivity
import com.ralveria.server.ctslink.util.ClickThrottle
import com.ralveria.server.ctslink.util.DistanceFormatter
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.Forecast15DayFragmentBinding
import ui.ViewUtil
import adapter.DayAdapter
import adapter.DayItemClickListener
import adapter.DetailAdapter
import model.DetailItem
import nano.Weather.DayWeather
import nano.Weather.DetailWeatherInfoResponse
import nano.Weather.LMWeatherRealTimeEntity
import adsdk.AdContent
import ads.AdEventListener
import ads.AdLoadCallback
import ads.AdViewHolder
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("SameParameterValue", "DEPRECATION")
class Forecast15DayFragment :
    BaseFragment<Forecast15DayViewModel, Forecast15DayFragmentBinding>() {
    /**
     * Both adapters are created in setupViews only when a context exists. Every later use goes
     * through a safe call, so without a context the lists simply stay empty.
     */
    private var detailAdapter: DetailAdapter? = null
    private var dayAdapter: DayAdapter? = null

    /**
     * Created on the first updateTimeText call and reused after that.
     */
    private var timeFormat: DateFormat? = null

    /**
     * Kept so that pull-to-refresh can reload the same native loader through refreshNativeAd.
     */
    private var adLoader: AdNativeLifecycleLoader? = null

    companion object {
        /**
         * The bundle becomes the fragment arguments as given; the default null leaves the
         * arguments null.
         */
        fun newInstance(bundle: Bundle? = null): Forecast15DayFragment {
            val fragment = Forecast15DayFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModelClass(): Class<Forecast15DayViewModel> =
        Forecast15DayViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_forecast_15_day_layout

    /**
     * setupViews must run before setupListeners, because the day click listener is attached to the
     * dayAdapter that setupViews creates. In the other order, dayAdapter would still be null and
     * taps would do nothing.
     */
    override fun initView() {
        setupViews()
        observeViewModel()
        setupListeners()
        adLoader = initNativeAd("15forecast_page_native_express")
        initLingeringAd()
        loadBellowAd()
        binding.airQualityRangeChartView.setTrackLocationValue(
            "15forecast"
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen always asks for fresh weather.
        refreshWeather()
    }

    private fun setupListeners() {
        // A tap first marks the day as selected in the adapter and then renders that day's weather
        // in the views below the list.
        dayAdapter?.setOnItemClickListener(object : DayItemClickListener {
            override fun onItemClick(position: Int, itemData: DayWeather) {
                dayAdapter?.setSelected(position)
                showDayWeather(itemData)
            }
        })
        binding.tvAirQuality.setOnClickListener(this::onAirQualityClick)
        binding.layoutRefresh.setOnRefreshListener(this::onRefresh)
        binding.networkStateView.setReloadButListener(this::onReloadClick)
    }

    fun refreshNativeAd() {
        adLoader?.loadAd()
    }


    /**
     * layoutAdNative keeps its first child fixed and uses index 1 as the single ad slot. For
     * example, with two children, adding a new ad removes index 1 and appends the new view, so the
     * count stays at two. The last three config callbacks all share cleanAdView. The view
     * lifecycle observes the loader, which is also loaded at once.
     */
    private fun initNativeAd(placementId: String): AdNativeLifecycleLoader {
        val addAdView: (com.zenralix.uniads.UniAdsResult<AdViewHolder>?) -> Unit = { holderResult ->
            holderResult?.get()?.adView?.let {
                // Only one ad view is kept after the container's first child
                if (binding.layoutAdNative.childCount > 1) {
                    binding.layoutAdNative.removeViewAt(1)
                }
                binding.layoutAdNative.addView(it)
                ViewUtil.show(binding.lineAds)
            }
        }

        val cleanAdView = {
            if (binding.layoutAdNative.childCount > 1) {
                binding.layoutAdNative.removeViewAt(1)
                // The divider is hidden only when an ad view was actually removed.
                ViewUtil.hide(binding.lineAds)
            }
        }

        // addAdView fills the slot, and each of the other three callbacks empties it.
        val nativeConfig = NativeAdLifecycleConfig(
            addAdView,
            { cleanAdView() },
            { cleanAdView() },
            { cleanAdView() }
        )

        val loader = AdNativeLifecycleLoader(
            placementId,
            requireActivity(),
            nativeConfig,
            NativeAdOptions.defaultOptions()
        )

        // The loader observes the view's lifecycle and also starts loading at once, so the first
        // ad does not wait for the next lifecycle event.
        viewLifecycleOwner.lifecycle.addObserver(loader)
        loader.loadAd()
        return loader
    }

    private fun loadBellowAd() {
        // Nothing loads when this placement's switch is off or createLoader returns null.
        if (AdSwitchHelper.isEnabled("15forecast_bellow_content")) {
            val adLoader = com.zenralix.uniads.UniAdsManager.getInstance().createLoader("15forecast_bellow_content")
            adLoader?.apply {
                attachActivity(activity)
                setListener(
                    UniAdsExtensions.VIEW_CALLBACK,
                    UniAdsExtensions.ViewCallback(::onAdClick)
                )

                setLoadCallback(object : AdLoadCallback<AdContent> {
                    override fun onAdLoaded(result: com.zenralix.uniads.UniAdsResult<AdContent>?) {
                        val ad = result!!.get()
                        // The load result is dropped when there is no ad or the activity is no
                        // longer usable.
                        if (ad == null || !SystemInfo.isActivityAvailable(activity)) {
                            return
                        }
                        ad.registerCallback(AdListener())
                        ad.getAdsFragment()?.let {
                            // The ad fragment is shown only if this fragment is resumed when the
                            // ad arrives; otherwise it is discarded. commitAllowingStateLoss lets
                            // the replace go through even after state has been saved.
                            if (isResumed) {
                                ViewUtil.show(binding.flAdContainer)
                                childFragmentManager.beginTransaction()
                                    .replace(binding.flAdContainer.id, it)
                                    .commitAllowingStateLoss()
                            }
                        }
                    }

                    override fun onAdFailed() {
                    }
                })
                load()
            }
        }
    }

    /**
     * Recycles the ad when it is closed; clicks and impressions are ignored.
     */
    private class AdListener : AdEventListener {
        override fun onAdClicked(ads: UniAds) {
        }

        override fun onAdClosed(ads: UniAds) {
            ads.recycle()
        }

        override fun onAdShown(ads: UniAds) {
        }
    }

    private fun refreshWeather() {
        // With a null context the network check is skipped and the request is still made. When
        // offline, the error view is shown instead of the loading view.
        if (context == null || NetworkUtil.isNetworkAvailable(context)) {
            viewModel.requestWeather()
            binding.networkStateView.showLoading()
        } else {
            binding.networkStateView.showError()
        }
    }

    /**
     * No reference to the loader is kept, so only the view lifecycle events it observes drive it.
     */
    private fun initLingeringAd() {
        val lingeringLoader = AdLingeringLifecycleLoader(
            "stay_15forecast_standalone",
            requireActivity()
        )
        viewLifecycleOwner.lifecycle.addObserver(lingeringLoader)
    }

    @SuppressLint("SetTextI18n")
    private fun showDayWeather(weather: DayWeather?) {
        // Returns early when the activity is unusable or no day is given. In that case the views
        // keep whatever the previous day showed.
        if (!SystemInfo.isActivityAvailable(activity)) return
        if (weather == null) return
        weather.realtimeWeather?.let { rtEntity ->
            val mapping = WeatherIconMapper.getWeatherStyle(
                rtEntity.code,
                rtEntity.sunrise,
                rtEntity.sunset,
                rtEntity.updateTime
            )
            val img = AppCompatResources.getDrawable(
                requireActivity(),
                mapping.iconRes()
            )
            // setCompoundDrawablesRelative uses the drawable's current bounds, so the bounds are
            // set to the intrinsic size for the icon to appear.
            img?.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)
            binding.rootWeather.setBackgroundResource(mapping.bgRes)
            binding.tvDisplayDate.text = rtEntity.weather
            // For example, min 18 and max 26 give "18-26°".
            binding.tvTemperature.text =
                "${rtEntity.minTemperature}-${rtEntity.maxTemperature}°"
            binding.tvDisplayDate.setCompoundDrawablesRelative(
                img,
                null,
                null,
                null
            )
            binding.tvAirQualityValue.text =
                rtEntity.aqi.toString()
            binding.tvAirQualityQuality.text =
                rtEntity.aqiDesc
            // The AQI number and description come from the entity, while this field shows the
            // level that WeatherIconMapper derives from the same AQI value.
            binding.tvWindDirection.text =
                WeatherIconMapper.AirQualityHelper.getAqiLevel(rtEntity.aqi)?.level
            showDetailItems(rtEntity)
            binding.layoutLocationInfoRain.setWeatherBaseInfo(rtEntity)
            // An empty hourly list hides the 24-hour group. A null list leaves the group's
            // visibility as the previous day set it.
            weather.hourisWeather?.let {
                if (it.isEmpty()) {
                    ViewUtil.hide(binding.groupWeather24Hours)
                } else {
                    ViewUtil.show(binding.groupWeather24Hours)
                    binding.layoutLocationInfoRain.setHourWeather(it.toList(), rtEntity)
                }
            }
        }
        // The calendar chart is updated even when realtimeWeather is null.
        weather.realtimeCalendar?.let {
            binding.airQualityRangeChartView.setDisplayDataInfo(it)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTimeText() {
        // Shows the device's current time, for example "14:05", followed by a fixed suffix, not a
        // time taken from the response.
        if (timeFormat == null) timeFormat =
            SimpleDateFormat("HH:mm", Locale.getDefault())
        binding.tvUpdateTime.text =
            "${timeFormat?.format(Date())} 更新"
    }

    private fun showLocation(bean: HomeTitleLocationBean) {
        binding.tvLocation.text = bean.getProvider().name()
        // Located cities get a location marker after the name
        if (bean.getProvider()
                .isLocated()
        ) {
            val img = AppCompatResources.getDrawable(
                AppContext.getApp(),
                R.drawable.home_icon_location_distance
            )
            img?.setBounds(0, 0, img.intrinsicWidth, img.intrinsicHeight)
            binding.tvLocation.setCompoundDrawablesRelative(
                null,
                null,
                img,
                null
            )
        } else {
            binding.tvLocation.setCompoundDrawablesRelative(
                null,
                null,
                null,
                null
            )
        }
    }

    @SuppressLint("LogNotTimber")
    private fun fillWeatherData(weatherInfo: DetailWeatherInfoResponse) {
        // A null dailyWeather leaves the old list in place. An empty list replaces the data but
        // selects nothing, so the detail views keep their previous content.
        ViewUtil.hide(binding.networkStateView)
        weatherInfo.dailyWeather?.let {
            dayAdapter?.setData(it.toList())
            // Select the first day by default
            if (it.isNotEmpty()) {
                dayAdapter?.setSelected(0)
                showDayWeather(it[0])
            }
        }
    }

    /**
     * Builds six tiles in a fixed order for the three-column grid, which makes two rows. For
     * example, humidity 65 gives "65%" and pressure 1013 gives "1013hPa". The wind tile is the
     * only one whose label comes from the data (the direction) rather than a string resource.
     */
    private fun showDetailItems(current: LMWeatherRealTimeEntity) {
        if (!SystemInfo.isActivityAvailable(activity)) {
            return
        }
        val resource = requireActivity().resources
        ArrayList<DetailItem>().apply {
            add(
                DetailItem(
                    resource.getString(R.string.precipitation_probability),
                    "${current.precipitationProbability}%"
                )
            )
            add(
                DetailItem(
                    resource.getString(R.string.humidity),
                    "${current.humidity}%"
                )
            )
            add(
                DetailItem(
                    resource.getString(R.string.pressure),
                    "${current.pressure}hPa"
                )
            )
            add(
                DetailItem(
                    current.windDir,
                    current.windClass
                )
            )
            add(
                DetailItem(
                    resource.getString(R.string.ultraviolet_rays),
                    WeatherIconMapper.ultravioletDesc(current.ultraviolet)
                )
            )
            add(
                DetailItem(
                    resource.getString(R.string.visibility),
                    DistanceFormatter.format(current.visibility)
                )
            )
            // Replaces all tiles at once with the newly built list.
            detailAdapter?.setItems(this)
        }
    }


    private fun setupViews() {
        // Logged each time the view is set up. The header icons and text of the air quality card
        // are then tinted white.
        Analytics.logEvent("event_15forecast_page_show")
        binding.cvAirQuality.findViewById<ImageView>(R.id.ivItemTitleIcon)
            .setColorFilter(Color.WHITE)
        binding.cvAirQuality.findViewById<ImageView>(R.id.ivItemTitleMore)
            .setColorFilter(Color.WHITE)
        binding.cvAirQuality.findViewById<TextView>(R.id.tvItemTitle)
            .setTextColor(Color.WHITE)
        binding.cvAirQuality.findViewById<TextView>(R.id.tvItemTitleMore)
            .setTextColor(Color.WHITE)
        SystemInfo.fitStatusBar(binding.tvLocation, true)

        context?.let {
            dayAdapter = DayAdapter(it)
            binding.weatherDayList.layoutManager =
                LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            binding.weatherDayList.adapter = dayAdapter
            binding.weatherDayList.isNestedScrollingEnabled = false

            detailAdapter =
                DetailAdapter(it)
            // Three columns, matching the six tiles built in showDetailItems.
            binding.rvGridDetail.layoutManager = GridLayoutManager(it, 3)
            binding.rvGridDetail.adapter = detailAdapter
            binding.rvGridDetail.addItemDecoration(GridDividerDecoration(it))
            binding.rvGridDetail.isNestedScrollingEnabled = false
        }
        // Attached even when no adapter was created.
        binding.weatherDayList.addOnScrollListener(ScrollListener())
    }


    private fun observeViewModel() {
        // Both observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.locationData()
            .observe(viewLifecycleOwner, this::onLocationChanged)
        viewModel.weatherData()
            .observe(viewLifecycleOwner, this::onWeatherResponse)
    }

    private fun onAirQualityClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // The throttle is checked before anything else, so a throttled tap logs no event. The tab
        // switch happens only when the host is a MainActivity.
        if (!ClickThrottle.isClickAllowed()) {
            return
        }
        if (!SystemInfo.isActivityAvailable(activity)) {
            return
        }
        Analytics.logEventWithParam("event_air_quality_click", "location", "15forecast")
        if (activity is MainActivity) {
            (activity as MainActivity).switchTab(MainActivity.TAB_AIR)
        }
    }

    /**
     * Unlike refreshWeather, this does no network check and shows no loading view; it also reloads
     * the native ad. The refresh indicator is closed in onWeatherResponse.
     */
    private fun onRefresh(
        @Suppress("UNUSED_PARAMETER") event: RefreshEvent
    ) {
        refreshNativeAd()
        viewModel.requestWeather()
    }


    private fun onReloadClick(
        @Suppress("UNUSED_PARAMETER") view: View
    ) {
        refreshWeather()
    }


    /**
     * Receives views from the below-content ad's view callback and adds them to flContainer while
     * the activity is usable.
     */
    private fun onAdClick(view: View?) {
        if (SystemInfo.isActivityAvailable(activity) && view != null) {
            binding.flContainer.addAdView(view)
        }
    }

    private fun onWeatherResponse(weatherInfo: DetailWeatherInfoResponse?) {
        // The refresh is finished before the result is checked, so the spinner stops on both
        // success and failure. A null response shows the error view.
        binding.layoutRefresh.finishRefresh()

        weatherInfo?.let {
            updateTimeText()
            fillWeatherData(it)
        } ?: binding.networkStateView.showError()
    }

    private fun onLocationChanged(locationData: HomeTitleLocationBean?) {
        // A null location is ignored, so the previous name and marker stay on screen.
        locationData?.let {
            showLocation(it)
        }
    }


    /**
     * Logs the slide event once each time the user starts dragging the day list; flings and
     * settling do not log it.
     */
    private class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(
            recyclerView: RecyclerView,
            newState: Int
        ) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                Analytics.logEventWithParam(
                    "event_slide_15forecast_show",
                    "location",
                    "15forecast"
                )
            }
        }
    }
}
