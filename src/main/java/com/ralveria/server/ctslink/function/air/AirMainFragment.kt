/*
 * Shows an air-quality screen by feeding a view model's live data into a recycler adapter that
 * holds several item providers, with pull-to-refresh, a reload view and ad slots around it. Each
 * non-null value the view model emits goes to the matching add method on the adapter. A location
 * change clears the list, starts a refresh and updates the title and the station coordinates. An
 * ad fragment that loads while the fragment is not resumed is kept in adFragment with adPending
 * set, and onResume commits it into the child fragment manager.
 */
package com.ralveria.server.ctslink.function.air

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.zenralix.matrix.SystemInfo
import com.zenralix.uniads.UniAds
import com.zenralix.uniads.UniAdsExtensions
import com.zenralix.uniads.UniAdsManager
import com.zenralix.uniads.UniAdsResult
import com.zenralix.weather.api.protol.LMSingleLiveSuggestionEntity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.common.base.BaseFragment
import com.ralveria.server.ctslink.function.ads.AdSwitchHelper
import com.ralveria.server.ctslink.function.ads.screen.AdLingeringLifecycleLoader
import com.ralveria.server.ctslink.function.air.content.AirAqiProvider
import com.ralveria.server.ctslink.function.air.content.AirBannerProvider
import com.ralveria.server.ctslink.function.air.content.AirContentAdapter
import com.ralveria.server.ctslink.function.air.content.AirStationContentProvider
import com.ralveria.server.ctslink.function.air.content.AqiProvider
import com.ralveria.server.ctslink.function.air.content.DaysAqiProvider
import com.ralveria.server.ctslink.function.air.content.ExpressProvider
import com.ralveria.server.ctslink.function.air.content.Hours24Provider
import com.ralveria.server.ctslink.function.air.content.NowProvider
import com.ralveria.server.ctslink.function.air.content.SuggestProvider
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.AirMainFragmentBinding
import dialog.AirSuggestDialog
import ui.ViewUtil
import analytics.Analytics
import logging.Logger
import nano.Weather.LMAirQualityEntity
import nano.Weather.LMAirRealTimeAqiEntity
import nano.Weather.LMLiveSuggestionEntity
import nano.Weather.LMWeatherRealTimeEntity
import adsdk.AdContent
import ads.AdEventListener
import ads.AdLoadCallback
import ads.AdViewHolder

class AirMainFragment : BaseFragment<AirMainViewModel, AirMainFragmentBinding>() {
    /**
     * Created on the first suggestion click and reused for later clicks.
     */
    private var suggestDialog: AirSuggestDialog? = null

    /**
     * stationProvider and backgroundProvider are kept as fields because they are needed after
     * registration. The station provider gets the recycler view and the coordinates of each
     * location, and the background provider maps an AQI value to a background.
     */
    private val contentAdapter: AirContentAdapter
    private val stationProvider: AirStationContentProvider
    private val backgroundProvider: NowProvider

    /**
     * True only between an ad fragment arriving while not resumed and onResume committing it.
     */
    private var adPending: Boolean = false
    /**
     * Latest fragment from the below-content ad loader. It is cleared in onDestroyView so it is
     * not held after the view goes away.
     */
    private var adFragment: Fragment? = null

    override fun getLayoutId(): Int {
        return 2114650228
    }

    override fun getViewModelClass(): Class<AirMainViewModel> {
        return AirMainViewModel::class.java
    }

    /**
     * Runs at construction, before any view exists, so the adapter and providers are ready when
     * initRecyclerView registers them.
     */
    init {
        Logger.debug("NestedExpressLayout::AirMainFragment::create")
        this.contentAdapter = AirContentAdapter()
        this.stationProvider = AirStationContentProvider()
        this.backgroundProvider = NowProvider()
    }

    /**
     * The adapter gets its providers before the observers are attached. The view model receives
     * the adapter's top and bottom ad removal callbacks when its ad loaders are set up.
     */
    override fun initView() {
        bindReloadButton()
        initRecyclerView()
        observeViewModel()
        initRefreshLayout()

        binding.emptyView.setOnClickListener { view ->
            onEmptyClick(view)
        }

        loadStayAd()
        viewModel.setupAdLoaders(
            this,
            contentAdapter.removeTopAdCallback,
            contentAdapter.removeBottomAdCallback
        )
        loadBellowAd()
    }

    private fun bindReloadButton() {
        binding.reloadView.setReloadButListener { view: View ->
            onReloadClick(
                view
            )
        }
    }

    private fun onReloadClick(view: View) {
        // Loading shows first. A known location loads again; otherwise the location check ends in
        // onLocationChanged, which replaces it with loading or error.
        binding.reloadView.showLoading()
        if (viewModel.location.value != null) viewModel.refresh() else viewModel.checkLocationWhenResume()
    }

    private fun loadStayAd() {
        // The loader is added as a lifecycle observer before start(), so it follows this
        // fragment's view lifecycle from the first call.
        val adLifecycle =
            AdLingeringLifecycleLoader("stay_air_quality_standalone", getActivity())
        getViewLifecycleOwner().getLifecycle().addObserver(adLifecycle)
        adLifecycle.start()
    }

    /**
     * Each handler ignores null except onLocationChanged, which shows the error view on null, and
     * onRefreshState, which stops the refresh spinner on any value.
     */
    private fun observeViewModel() {
        // Gives the data-bound layout access to the view model.
        binding.setViewModel(viewModel)

        viewModel.realTimeWeather.observe(viewLifecycleOwner) { entity: LMWeatherRealTimeEntity? ->
            this.onRealTimeWeather(
                entity
            )
        }
        viewModel.location.observe(viewLifecycleOwner) { bean: HomeTitleLocationBean? ->
            this.onLocationChanged(
                bean
            )
        }
        viewModel.suggestion.observe(viewLifecycleOwner) { entity: LMSingleLiveSuggestionEntity? ->
            this.onLiveSuggestion(
                entity
            )
        }
        viewModel.realTimeAqi.observe(viewLifecycleOwner) { entity: LMAirRealTimeAqiEntity? ->
            this.onRealTimeAqi(
                entity
            )
        }
        viewModel.hourAirQuality.observe(viewLifecycleOwner) { data: List<LMAirQualityEntity>? ->
            this.onHourAirQuality(
                data
            )
        }
        viewModel.stationDistances.observe(viewLifecycleOwner) { data: List<StationDistanceBean>? ->
            this.onStationDistances(
                data
            )
        }
        viewModel.dayAirQuality.observe(viewLifecycleOwner) { data: List<LMAirQualityEntity>? ->
            this.onDayAirQuality(
                data
            )
        }
        viewModel.status.observe(viewLifecycleOwner) { value: Int? ->
            this.onRefreshState(
                value
            )
        }
        viewModel.topAd.observe(viewLifecycleOwner) { data: UniAdsResult<AdViewHolder>? ->
            this.onTopAd(
                data
            )
        }
        viewModel.bottomAd.observe(viewLifecycleOwner) { data: UniAdsResult<AdViewHolder>? ->
            this.onBottomAd(
                data
            )
        }
    }

    /**
     * Each provider is registered once. The station provider also needs the recycler view itself.
     */
    private fun initRecyclerView() {
        binding.recyclerView.setAdapter(contentAdapter)
        contentAdapter.addItemProvider(backgroundProvider)
        // Tapping a suggestion item calls onSuggestClick, which opens the dialog.
        contentAdapter.addItemProvider(SuggestProvider(::onSuggestClick))
        contentAdapter.addItemProvider(AqiProvider())
        contentAdapter.addItemProvider(Hours24Provider())
        contentAdapter.addItemProvider(stationProvider)
        contentAdapter.addItemProvider(DaysAqiProvider())
        contentAdapter.addItemProvider(AirAqiProvider())
        contentAdapter.addItemProvider(AirBannerProvider())
        contentAdapter.addItemProvider(ExpressProvider(this))
        stationProvider.setRecyclerView(binding.recyclerView)
    }

    private fun initRefreshLayout() {
        val refresh: SmartRefreshLayout = binding.refreshLayout
        // Tint the refresh header's icon and texts white
        refresh.findViewById<ImageView>(2131297898).setColorFilter(Color.WHITE)
        refresh.findViewById<TextView>(2131297899).setTextColor(Color.WHITE)
        refresh.findViewById<TextView>(2131297900).setTextColor(Color.WHITE)
        // A pull reloads everything. The spinner stops when status emits in onRefreshState or when
        // a non-null location arrives.
        refresh.setOnRefreshListener {
            this.onRefresh()
        }
    }

    /**
     * Returns quietly if this placement is switched off or the manager gives no loader. Rendered
     * views go to binding.adView through onAdView, and fragment-type ads go through the load
     * callback.
     */
    private fun loadBellowAd() {
        if (!AdSwitchHelper.isEnabled("air_quality_bellow_content")) {
            return
        }
        val loader =
            UniAdsManager.getInstance().createLoader("air_quality_bellow_content")
        if (loader == null) {
            return
        }
        loader.attachActivity(getActivity())
        val listener = UniAdsExtensions.ViewCallback { view: View? -> this.onAdView(view) }

        loader.setListener(
            UniAdsExtensions.VIEW_CALLBACK,
            listener
        )
        loader.setLoadCallback(object : AdLoadCallback<AdContent> {
            override fun onAdLoaded(result: UniAdsResult<AdContent>?) {
                // The callback does nothing if the result has no content or the activity is no
                // longer available.
                val adResult = result!!.get()
                if (adResult == null || !SystemInfo.isActivityAvailable(getActivity())) {
                    return
                }
                // The ad is recycled when it is closed.
                adResult.registerCallback(AdRecycleListener())
                adFragment = adResult.getAdsFragment()
                val frag = adFragment
                if (frag != null) {
                    ViewUtil.show(binding.flAdContainer)
                    // The fragment transaction is committed only while resumed, allowing state
                    // loss. Otherwise adPending is set and onResume commits it.
                    if (isResumed) {
                        val child = getChildFragmentManager()
                        val transaction = child.beginTransaction()
                        transaction.replace(2114519442, frag)
                        transaction.commitAllowingStateLoss()
                    } else {
                        adPending = true
                    }
                }
                // The same ad fragment is also handed to the adapter as its express item.
                contentAdapter.addExpress(adResult.getAdsFragment())
            }

            // A failed load leaves the container and the adapter unchanged.
            override fun onAdFailed() {
            }
        })
        loader.load()
    }

    /**
     * Only the close event has an effect: it recycles the closed ad.
     */
    private class AdRecycleListener : AdEventListener {
        override fun onAdShown(ads: UniAds) {
        }

        override fun onAdClicked(ads: UniAds) {
        }

        override fun onAdClosed(ads: UniAds) {
            ads.recycle()
        }
    }

    /**
     * Without a context no dialog can be built, so the click is dropped. The title joins the
     * suggestion's name and level with a separator. The info joins weather with min and max
     * temperature, so a min of 12 and a max of 20 give the weather, a space, "12-20" and a fixed
     * suffix. Info and detail are both empty until real-time weather exists, and the location is
     * null until a location is known.
     */
    private fun onSuggestClick(bean: LMLiveSuggestionEntity) {
        val ctx = getContext()
        if (ctx == null) {
            return
        }
        val title = bean.name + "\uFF1A" + bean.level
        val location = viewModel.location.value?.getProvider()?.name()
        val realTime = viewModel.realTimeWeather.value
        val info = if (realTime != null)
            (realTime.weather + " "
                    + realTime.minTemperature + "-" + realTime.maxTemperature + "\u00b0")
        else
            ""
        val suggest = if (realTime != null) bean.detail else ""
        // The dialog is built from the context at the first click only.
        if (suggestDialog == null) {
            suggestDialog = AirSuggestDialog(ctx)
        }
        if (suggestDialog != null) {
            suggestDialog!!.show(
                title,
                location,
                info,
                suggest,
                WeatherIconMapper.getSuggestionIcon(bean)
            )
        }
        // The event name comes from the suggestion, so each suggestion kind is counted separately.
        Analytics.logEvent(
            WeatherIconMapper.getEventName(bean)
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateTitle(bean: HomeTitleLocationBean?) {
        if (bean == null) {
            binding.titleView.setText("")
            ViewUtil.hide(binding.ivLocation)
            return
        }
        val loc = bean.getProvider()
        binding.titleView.setText(loc.name() + "\u7A7A\u6C14\u8D28\u91CF")
        if (loc.isLocated()) {
            ViewUtil.show(binding.ivLocation)
        } else {
            ViewUtil.hide(binding.ivLocation)
        }
    }

    /**
     * Drops the ad fragment reference along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adFragment = null
    }

    /**
     * Each resume checks the location again, which can reach onLocationChanged and reload. It also
     * logs a show event on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkLocationWhenResume()
        binding.recyclerView.setFocusable(false)
        Analytics.logEvent("event_air_quality_show")
        // An ad fragment that arrived while not resumed is committed now.
        val frag = adFragment
        if (adPending && frag != null) {
            adPending = false
            getChildFragmentManager().beginTransaction().replace(2114519442, frag).commitAllowingStateLoss()
        }
    }

    /**
     * Asks for window insets to be dispatched again to the first child of the activity's content
     * view once this view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = getActivity()
        if (activity != null) {
            val content = activity.findViewById<ViewGroup?>(android.R.id.content)
            if (content != null) {
                val child = content.getChildAt(0)
                if (child != null) {
                    ViewCompat.requestApplyInsets(child)
                }
            }
        }
    }

    /**
     * A non-null entity adds the current-conditions item and sets the page background from the
     * resource of the level that matches its AQI.
     */
    private fun onRealTimeWeather(entity: LMWeatherRealTimeEntity?) {
        if (entity != null) {
            contentAdapter.addNow(entity)
            binding.backgroundView.setBackgroundResource(
                backgroundProvider.levelFor(entity.aqi).getBgColor()
            )
        }
    }

    /**
     * Every location change first empties the list, so items from the previous location are not
     * shown while new data loads. Title and station are updated in both branches.
     */
    private fun onLocationChanged(bean: HomeTitleLocationBean?) {
        contentAdapter.setList(ArrayList())
        if (bean != null) {
            binding.refreshLayout.finishRefresh()
            viewModel.refresh()
            binding.reloadView.showLoading()
        } else {
            binding.reloadView.showError()
        }
        updateStation(bean)
        updateTitle(bean)
    }

    private fun onStationDistances(data: List<StationDistanceBean>?) {
        if (data != null) {
            contentAdapter.addStationDistances(data)
        }
    }

    private fun onDayAirQuality(data: List<LMAirQualityEntity>?) {
        if (data != null) {
            contentAdapter.addDayAirQuality(data)
        }
    }

    private fun onTopAd(data: UniAdsResult<AdViewHolder>?) {
        if (data != null) {
            contentAdapter.addTopAd(data)
        }
    }

    private fun onBottomAd(data: UniAdsResult<AdViewHolder>?) {
        if (data != null) {
            contentAdapter.addBottomAd(data)
        }
    }

    private fun onLiveSuggestion(data: LMSingleLiveSuggestionEntity?) {
        if (data != null) {
            contentAdapter.addSuggest(data)
        }
    }

    private fun onRealTimeAqi(data: LMAirRealTimeAqiEntity?) {
        if (data != null) {
            contentAdapter.addAqi(data)
        }
    }

    private fun onHourAirQuality(data: List<LMAirQualityEntity>?) {
        if (data != null) {
            contentAdapter.addHourAirQuality(data)
        }
    }

    /**
     * Completion is reported through status, which stops the spinner in onRefreshState.
     */
    private fun onRefresh() {
        viewModel.loadAllData()
    }

    private fun onEmptyClick(view: View?) {
    }

    /**
     * The view is added only while the activity is available, and a null view is dropped.
     */
    private fun onAdView(view: View?) {
        if (!SystemInfo.isActivityAvailable(getActivity())) {
            return
        }
        view?.let { binding.adView.addAdView(it) }
    }

    /**
     * The spinner stops for any status, null included. Only the value 1 switches the reload view
     * to error, and other values leave it as it is.
     */
    private fun onRefreshState(value: Int?) {
        binding.refreshLayout.finishRefresh()
        if (value != null) {
            when (value) {
                1 -> binding.reloadView.showError()
                else -> {}
            }
        }
    }

    /**
     * A null bean leaves the station provider with its previous coordinates.
     */
    private fun updateStation(bean: HomeTitleLocationBean?) {
        if (bean != null) {
            stationProvider.setLatLng(bean.getLatitude(), bean.getLongitude())
        }
    }
}
