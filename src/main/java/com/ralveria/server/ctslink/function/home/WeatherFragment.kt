/*
 * Shows the weather page for one location taken from the fragment arguments, fills its cards from
 * the view model's weather LiveData, and hosts several ad slots. initView registers the observers,
 * listeners and ad loaders. Each resume (unless skipped) calls refreshData, which asks the view
 * model to load, and the observed response flows through onWeatherResponse into fillWeatherData.
 * State shared between callbacks includes the loading flag, the skipResume flag, the last scroll
 * offset and a main-thread handler that debounces relayouts. Scroll offsets and the derived
 * weather style are forwarded to a parent HomeFragment when one is present.
 */
package com.ralveria.server.ctslink.function.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAdsExtensions
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.common.base.BaseFragment
import com.ralveria.server.ctslink.function.ads.AdSwitchHelper
import com.ralveria.server.ctslink.function.ads.native_.AdNativeLifecycleLoader
import com.ralveria.server.ctslink.function.ads.native_.AdRequestConfig
import com.ralveria.server.ctslink.function.ads.native_.NativeAdLifecycleConfig
import com.ralveria.server.ctslink.function.ads.screen.AdInsertScreenLifecycleLoader
import com.ralveria.server.ctslink.function.ads.screen.AdLingeringLifecycleLoader
import com.ralveria.server.ctslink.function.calendar.CalendarActivity
import com.ralveria.server.ctslink.function.details.LifeIndexDetailActivity
import com.ralveria.server.ctslink.function.details.WeatherDetailsActivity
import com.ralveria.server.ctslink.function.main.MainViewModel
import com.ralveria.server.ctslink.util.ClickThrottle
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.WeatherFragmentBinding
import dialog.AirSuggestDialog
import ui.ViewUtil
import nano.Weather.IndexWeatherInfoResponse
import nano.Weather.LMLiveSuggestionEntity
import nano.Weather.LMWeatherDayEntity
import nano.Weather.LMWeatherRealTimeEntity
import org.json.JSONObject
import ads.AdViewHolder
import adsdk.AdContent
import ads.AdLoadCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout
import analytics.Analytics
import app.weather.adapter.LifeIndexAdapterListener
import fragment.resolveContext

class WeatherFragment : BaseFragment<WeatherViewModel, WeatherFragmentBinding>() {

    /**
     * Holds the last non-null response, assigned at the end of fillWeatherData. It stays null
     * until the first successful load.
     */
    var weatherInfo: IndexWeatherInfoResponse? = null
    /**
     * Read from the arguments in observeViewModel. If the arguments lack it, it stays null, and
     * refreshData and the auto-refresh calls do nothing.
     */
    private var locationBean: HomeTitleLocationBean? = null

    /**
     * True until the first non-null response arrives. While true, refreshData shows the loading
     * state, so later refreshes update the page without it.
     */
    private var loading = true
    /**
     * Set by the calendar click so the next onResume skips the reload and the auto-refresh
     * restart; that resume clears it again.
     */
    private var skipResume = false
    /**
     * Last vertical offset seen by the scroll listener, replayed to the parent on resume.
     */
    private var scrollY = 0
    private var adFragment: Fragment? = null
    private var topAdLoader: AdNativeLifecycleLoader? = null
    private var bottomAdLoader: AdNativeLifecycleLoader? = null
    /**
     * Holds at most the first two day entries from the latest response, rebuilt on each fill.
     */
    val dayEntities = ArrayList<LMWeatherDayEntity>()

    private val handler = Handler(Looper.getMainLooper())
    private var suggestionDialog: AirSuggestDialog? = null
    /**
     * Debounced relayout target; it touches the binding, so it must not run after the view is
     * gone.
     */
    private val layoutRunnable = Runnable { getBinding().contentLayout.requestLayout() }
    private val layoutDelay = 500L

    companion object {
        /**
         * The key used here must match the one read back in observeViewModel.
         */
        fun newInstance(locationBean: HomeTitleLocationBean): WeatherFragment {
            val fragment = WeatherFragment()
            val args = Bundle()
            args.putParcelable("location_info", locationBean)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_weather_layout

    override fun getViewModelClass(): Class<WeatherViewModel> {
        return WeatherViewModel::class.java
    }

    /**
     * observeViewModel runs before anything that needs locationBean, because it is the step that
     * reads the arguments.
     */
    override fun initView() {
        applyWhiteTextColors()
        observeViewModel()
        bindListeners()
        loadNativeAds()
        loadBellowContentAd()
        showInsertScreenAd()
        showStayHomeAd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adFragment = null
        dayEntities.clear()
        // Pending handler posts are dropped after the view is torn down, so a queued
        // layoutRunnable cannot reach a destroyed binding.
        getViewModel().release()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        stopAnimations()
    }

    override fun onResume() {
        super.onResume()
        // Scrolls are stopped on both pause and resume, so no fling carries over across the
        // transition.
        stopAnimations()

        if (skipResume) {
            skipResume = false
        } else {
            // Posting with zero delay runs the refresh after the current resume work finishes, not
            // inside it.
            getBinding().root.postDelayed({ refreshData() }, 0)

            // Replays the stored offset with zero old values, so the parent can re-sync after
            // returning to this page.
            if (scrollY >= 0) notifyParentScroll(getBinding().scrollView, 0, scrollY, 0, 0)

            locationBean?.let { getViewModel().startAutoRefresh(resolveContext(), it) }
        }
    }

    override fun onStop() {
        super.onStop()
        getViewModel().stopAutoRefresh()
    }

    /**
     * Covers visibility changes reported through the user-visible hint by a pager-style parent,
     * starting or stopping auto-refresh to match.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            locationBean?.let { getViewModel().startAutoRefresh(resolveContext(), it) }
        } else {
            getViewModel().stopAutoRefresh()
        }
    }

    private fun applyWhiteTextColors() {
        getBinding().titleLayout.findViewById<ImageView>(R.id.iv_weather_detail_location_icon).setColorFilter(Color.WHITE)
        getBinding().titleLayout.findViewById<ImageView>(R.id.iv_weather_detail_arrow).setColorFilter(Color.WHITE)
        getBinding().titleLayout.findViewById<TextView>(R.id.tv_weather_detail_location_name).setTextColor(Color.WHITE)
        getBinding().titleLayout.findViewById<TextView>(R.id.tv_weather_detail_temperature).setTextColor(Color.WHITE)
    }

    @SuppressLint("LogNotTimber")
    private fun observeViewModel() {
        // Each emission, including null, goes to onWeatherResponse, which treats null as a failed
        // load.
        getViewModel().getWeatherInfo().observe(viewLifecycleOwner) { weatherInfo: IndexWeatherInfoResponse? ->
            onWeatherResponse(weatherInfo)
        }

        // Assigned here rather than in onCreate, so locationBean is only usable after initView has
        // run.
        arguments?.let { args -> locationBean = args.getParcelable("location_info") }

        getViewModel().getAlarms().observe(viewLifecycleOwner) { alertHolder -> onAlarmChanged(alertHolder) }
    }

    @SuppressLint("LogNotTimber")
    private fun bindListeners() {
        getBinding().scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        // Pull-to-refresh reloads the ads only; weather data is not requested on this path.
        getBinding().refreshLayout.setOnRefreshListener { refresh -> onRefresh(refresh) }

        getBinding().realtimeDisplay.setOnClickListener { view -> onDetailsClick(view) }
        getBinding().lifeIndexDisplay.setAdapterListener(object : LifeIndexAdapterListener {
            // The event name comes from the entity through the mapper, so each index type logs
            // under its own name.
            override fun onItemClick(position: Int, entity: LMLiveSuggestionEntity) {
                Analytics.logEventWithParam(WeatherIconMapper.getEventName(entity), "location", "home")
                showSuggestion(entity)
            }
        })
        getBinding().lifeIndexDisplay.setOnClickListener { view -> onLifeIndexClick(view) }
        getBinding().calendarCard.getCalendarView().setOnClickListener { view -> onCalendarClick(view) }
        getBinding().networkStateView.setReloadButListener { view -> onReloadClick(view) }
    }

    /**
     * Success replaces the container's contents and shows it. All three failure callbacks hide and
     * empty it. Either way a relayout is scheduled. The loader follows the view lifecycle.
     */
    private fun loadNativeAd(
        adUnitId: String,
        adContainer: ViewGroup
    ): AdNativeLifecycleLoader {
        // A null result or a result without a view changes nothing, so the container keeps
        // whatever it showed before.
        val onAdLoaded = { result: com.zenralix.uniads.UniAdsResult<AdViewHolder>? ->
            val view = result?.get()?.adView
            if (view != null) {
                adContainer.removeAllViews()
                ViewUtil.show(adContainer)
                adContainer.addView(view)
                scheduleLayoutRefresh()
            }
        }
        val onError = {
            ViewUtil.hide(adContainer)
            adContainer.removeAllViews()
            scheduleLayoutRefresh()
        }
        val loader = AdNativeLifecycleLoader(
            adUnitId,
            requireActivity(),
            NativeAdLifecycleConfig(onAdLoaded, { key -> onError() }, { ads -> onError() }, { ads -> onError() }),
            AdRequestConfig(8)
        )
        // Attached to the view lifecycle, so the loader gets the fragment view's lifecycle events
        // as observer callbacks.
        viewLifecycleOwner.lifecycle.addObserver(loader)
        return loader
    }

    private fun onReloadClick(view: View?) {
        refreshData()
    }

    private fun onDetailsClick(view: View?) {
        openWeatherDetails()
    }

    private fun onLifeIndexClick(view: View?) {
        Analytics.logEventWithParam("event_life_index_click", "location", "home")
        LifeIndexDetailActivity.start(requireActivity())
    }

    private fun onCalendarClick(view: View?) {
        // Returning from the calendar should not trigger a reload, so the next onResume is told to
        // skip it.
        skipResume = true
        val intent = Intent(context, CalendarActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val argsJson = JSONObject().put("location", "home")
        Analytics.logEventWithParams("event_calendar_click", argsJson)
        startActivity(intent)
    }

    private fun openWeatherDetails() {
        // Rapid repeated taps are dropped when the throttle refuses.
        if (!ClickThrottle.isClickAllowed())return
        context?.let { WeatherDetailsActivity.start(it) }
    }

    private fun onWeatherResponse(weatherInfo: IndexWeatherInfoResponse?) {
        // A null response shows the error view and leaves loading unchanged. Success sets loading
        // to false for good and hides the state view.
        if (weatherInfo == null) getBinding().networkStateView.showError()
        else {
            loading = false
            fillWeatherData(weatherInfo)
            ViewUtil.hide(getBinding().networkStateView)
        }
    }

    private fun loadBellowContentAd() {
        // Nothing is requested when the switch for this slot is off.
        if (!(AdSwitchHelper.isEnabled("home_bellow_content")))return
        // If createLoader returns null, the apply block is skipped and no ad loads.
        com.zenralix.uniads.UniAdsManager.getInstance().createLoader("home_bellow_content")?.apply {
            attachActivity(activity)
            setListener(UniAdsExtensions.VIEW_CALLBACK, UniAdsExtensions.ViewCallback { view -> onAdView(view) })
            setLoadCallback(object : AdLoadCallback<AdContent> {
                override fun onAdFailed() {}
                override fun onAdLoaded(result: com.zenralix.uniads.UniAdsResult<AdContent>?) {
                    val content = result!!.get()
                    // Content is ignored if it is absent or the activity is no longer available.
                    if (content != null && SystemInfo.isActivityAvailable(activity)) {
                        content.registerCallback(AdEventListener())
                        adFragment = content.getAdsFragment()
                        // The fragment is attached only while this fragment is resumed. Otherwise
                        // adFragment is stored but nothing is shown. commitAllowingStateLoss lets
                        // the transaction go through even after state was saved.
                        if (adFragment != null && isResumed) {
                            val container = getBinding().flAdContainer
                            ViewUtil.show(container)
                            childFragmentManager.beginTransaction()
                                .replace(R.id.layout_ad, content.getAdsFragment()!!)
                                .commitAllowingStateLoss()
                        }
                    }
                }
            })
            load()
        }
    }

    private fun onAdView(v: View?) {
        // The view is added only while the activity is available and a view was supplied.
        if (SystemInfo.isActivityAvailable(activity) && v != null)
            getBinding().adExtensionLayout.addAdView(v)
    }

    @SuppressLint("LogNotTimber")
    private fun fillWeatherData(weatherInfo: IndexWeatherInfoResponse) {
        // Running scrolls are halted before the cards are rebound with new data.
        stopAnimations()
        // With no realtime block, the realtime, hourly and daily cards and the parent are left as
        // they were. The life index, calendar and dayEntities are still updated.
        weatherInfo.realtimeWeather?.let { realtime ->
            getBinding().realtimeDisplay.setDisplayDataInfo(realtime)
            getBinding().hourStateDisplay.setHourData(weatherInfo.hourisWeathers, realtime)
            getBinding().dayStateDisplay.updateDayData(weatherInfo.dayWeathers, realtime)
            notifyParentWeather(realtime)
        }
        weatherInfo.dayWeathers?.let { days ->
            dayEntities.clear()
            days.forEachIndexed { index, entity ->
                if (index == 0 || index == 1) dayEntities.add(entity)
            }
        }
        getBinding().lifeIndexDisplay.setDisplayDataInfo(weatherInfo.daySuggestions)
        // The calendar card receives the realtime block even when it is null.
        getBinding().calendarCard.bindCalendarData(weatherInfo.calendarInfo, weatherInfo.realtimeWeather)
        this.weatherInfo = weatherInfo
    }

    private fun stopAnimations() {
        getBinding().scrollView.stopNestedScroll()
        getBinding().hourStateDisplay.stopScroll()
        getBinding().dayStateDisplay.stopScroll()
        getBinding().lifeIndexDisplay.stopScroll()
    }

    private fun loadNativeAds() {
        topAdLoader = loadNativeAd("home_native_express", getBinding().flAdsContainerOne)
        topAdLoader?.loadAd()
        bottomAdLoader = loadNativeAd("home2_native_express", getBinding().flAdsContainerTwo)
        bottomAdLoader?.loadAd()
    }

    private fun reloadAds() {
        // Reuses the loaders created in initView; the below-content slot has no stored loader, so
        // it builds a fresh one each time.
        topAdLoader?.loadAd()
        bottomAdLoader?.loadAd()
        loadBellowContentAd()
    }

    private fun refreshData() {
        // The loading state appears only before the first success; after that, a refresh updates
        // in place.
        if (loading)getBinding().networkStateView.showLoading()
        locationBean?.let { getViewModel().loadWeatherData(it) }
    }

    private fun notifyParentWeather(realtimeEntity: LMWeatherRealTimeEntity) {
        // Does nothing when the parent is not a HomeFragment. The style is derived from the
        // condition code, sunrise, sunset and update time.
        if (parentFragment is HomeFragment) {
            (parentFragment as HomeFragment).updateWeatherRes(
                WeatherIconMapper.getWeatherStyle(
                    realtimeEntity.code,
                    realtimeEntity.sunrise,
                    realtimeEntity.sunset,
                    realtimeEntity.updateTime
                )
            )
        }
    }

    private fun notifyParentScroll(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (parentFragment is HomeFragment) {
            (parentFragment as HomeFragment).onWeatherScroll(v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        }
    }

    private fun onAlarmChanged(alertHolder: WeatherViewModel.AlertHolder?) {
        // A null holder hides the alarm. Otherwise its alert is shown on the realtime card.
        if (alertHolder != null)getBinding().realtimeDisplay.setAlarmInfo(alertHolder.alert)
        else getBinding().realtimeDisplay.hideAlarm()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        reloadAds()
        // The refresh header closes after 2000 ms whether or not the ads have finished loading.
        refreshLayout.finishRefresh(2000)
    }

    private fun onScrollChanged(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Pull-to-refresh is allowed only at the top: an offset of 0 enables it, and 120 disables
        // it.
        if (scrollY <= 0)getBinding().refreshLayout.setEnableRefresh(true)
        else getBinding().refreshLayout.setEnableRefresh(false)

        // The qualified name is needed because the lambda parameter shadows the field.
        this@WeatherFragment.scrollY = scrollY
        notifyParentScroll(v, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    private fun scheduleLayoutRefresh() {
        // Debounces relayouts: two ads that load 100 ms apart yield one requestLayout, 500 ms
        // after the second.
        handler.removeCallbacks(layoutRunnable)
        handler.postDelayed(layoutRunnable, layoutDelay)
    }

    private fun showInsertScreenAd() {
        val mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        // The flag lives in the activity-scoped view model, shared by fragments of the same
        // activity. It is set to false before the loader starts.
        if (!(mainViewModel.canShowEnterAd()))return
        mainViewModel.setCanShowEnterAd(false)
        val loader = AdInsertScreenLifecycleLoader("into_home_standalone", requireActivity())
        viewLifecycleOwner.lifecycle.addObserver(loader)
        loader.start()
    }

    private fun showStayHomeAd() {
        // The loader is only registered with the view lifecycle; no start call is made here.
        val loader = AdLingeringLifecycleLoader("stay_home_standalone", requireActivity())
        viewLifecycleOwner.lifecycle.addObserver(loader)
    }

    private fun showSuggestionDialog(entity: LMLiveSuggestionEntity) {
        context?.let { ctx ->
            val title = "${entity.name}：${entity.level}"
            // Null when the view model has no city or the city has no provider.
            val type = getViewModel().city?.getProvider()?.name()
            val realtimeEntity = getViewModel().getWeatherInfo().value?.realtimeWeather
            // With weather "Sunny", min 12 and max 20, the subtitle is "Sunny 12-20°". With no
            // realtime data, the subtitle and content are both empty.
            val subTitle = if (realtimeEntity != null) "${realtimeEntity.weather} ${realtimeEntity.minTemperature}-${realtimeEntity.maxTemperature}°" else ""
            val content = if (realtimeEntity != null) entity.detail else ""
            // One dialog is created lazily and reused for later taps.
            if (suggestionDialog == null) {
                suggestionDialog = AirSuggestDialog(ctx)
            }
            suggestionDialog?.let {
                it.show(title, type, subTitle, content, WeatherIconMapper.getSuggestionIcon(entity))
            }
        }
    }

    private fun showSuggestion(entity: LMLiveSuggestionEntity) {
        showSuggestionDialog(entity)
    }
}
