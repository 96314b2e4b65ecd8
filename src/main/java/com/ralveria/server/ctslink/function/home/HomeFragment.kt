/*
 * Shows one weather page per saved city in a ViewPager and keeps the toolbar, background animation
 * and permission prompts in step with the selected page. The view model's title list drives the
 * adapter, page count, indicator visibility and location hint, while GPS fixes are handed to
 * WeatherUtil and WeatherUtil data changes trigger a reload. updateWeatherRes either applies a
 * static image or loads Lottie background and foreground files, and on page changes a captured
 * frame of the old animation is crossfaded away once the new composition is ready. When there are
 * no cities, delayed checks start location or route the user to city selection, and onDestroyView
 * undoes the registrations made in initViewPager and initLayoutData.
 */
package com.ralveria.server.ctslink.function.home

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieCompositionFactory
import com.baidu.mapapi.NetworkUtil
import com.zenralix.matrix.SystemInfo
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.bean.HomeTitleLocationBean
import com.ralveria.server.ctslink.common.base.BaseFragment
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.function.city.ChooseCityActivity
import com.ralveria.server.ctslink.function.main.MainActivity
import com.ralveria.server.ctslink.function.permission.PermissionsActivity
import com.ralveria.server.ctslink.function.setting.SettingActivity
import com.ralveria.server.ctslink.function.share.ShareActivity
import com.ralveria.server.ctslink.util.BitmapUtil
import com.ralveria.server.ctslink.util.ClickThrottle
import com.ralveria.server.ctslink.util.PermissionChecker
import com.ralveria.server.ctslink.util.PermissionsUtil
import com.ralveria.server.ctslink.util.WeatherIconMapper.IconResult
import com.ralveria.server.ctslink.util.WeatherNetResManager
import com.ralveria.server.ctslink.util.WeatherUtil

import app.weather.adapter.WeatherPagerAdapter
import analytics.Analytics
import databinding.HomeFragmentBinding
import dialog.LocationPermissionDialog
import dialog.SdPermissionDialog
import dialog.TipDialog
import fragment.resolveContext
import permission.PermissionRationale
import service.ServiceManager
import ui.ViewUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import nano.Weather.LMWeatherDayEntity

import java.io.File
import java.io.FileInputStream

// 首页：按城市分页展示天气，并处理背景动画、分享与定位权限入口
class HomeFragment : BaseFragment<HomeViewModel, HomeFragmentBinding>(),
    WeatherUtil.WeatherChangeListener {

    /**
     * Created in initViewPager and set to null in onDestroyView, so every later use goes through a
     * null check.
     */
    private var pagerAdapter: WeatherPagerAdapter? = null
    private var tipDialog: TipDialog? = null
    private var sdPermissionDialog: SdPermissionDialog? = null
    /**
     * Key of the animation now loaded into ivAnim; loadWeatherAnimation returns early when asked
     * for the same key, and the static path in updateWeatherRes resets it to null.
     */
    private var currentWeatherKey: String? = null

    // 切页时截取的当前动画画面，新动画加载完成后用于过渡
    private var overlayBitmap: Bitmap? = null
    // 上一次切页时截取的画面，过渡开始时回收
    private var backgroundBitmap: Bitmap? = null

    // 当前城市列表个数
    private var pageCount = 0
    /**
     * Only the first empty-list check in onLayoutCheck opens city selection directly; every later
     * one shows the tip dialog instead.
     */
    private var firstLaunch = true

    // 首次加载背景动画前为 true；为 false 后切页会截取画面做过渡
    private var firstAnimationPending = true

    override fun getLayoutId(): Int = R.layout.fragment_home_layout

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    /**
     * 没有城市时：首次打开城市选择，之后弹窗提示
     */
    private fun onLayoutCheck() {
        // Runs after a posted delay, so the host activity may already be gone by the time this
        // executes.
        if (!SystemInfo.isActivityAvailable(activity)) return

        if (pageCount <= 0) {
            if (firstLaunch) {
                firstLaunch = false
                openChooseCity()
            } else {
                showTipDialog()
            }
        }
    }

    /**
     * The given bundle, possibly null, becomes the fragment's arguments unchanged.
     */
    companion object {
        fun newInstance(args: Bundle? = null): HomeFragment {
            return HomeFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Observes the state LiveData without reacting to any value; the fragment only needs an active
     * observer on it.
     */
    class EmptyObserver : Observer<BaseViewModel.State> {
        override fun onChanged(t: BaseViewModel.State?) {}
    }

    /**
     * Acts only when no city page exists. If location services are on and the location permissions
     * are not reported as denied, it starts a location fix and stops there. Otherwise it posts
     * onLayoutCheck 100 ms later, which opens city selection or shows the tip dialog.
     */
    fun checkEmptyState() {
        if (pageCount > 0) return

        val ctx = context ?: return
        if (PermissionsUtil.isLocationServiceEnabled(ctx)) {
            val denied = PermissionChecker.isDenied(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

            if (!denied) {
                viewModel.startLocation()
                return
            }
        }

        binding.root.postDelayed({ onLayoutCheck() }, 100)
    }

    override fun initView() {
        initViewPager()
        initLayoutData()
        initListeners()
    }

    /**
     * Skipped while MainActivity still shows its splash. It reaches checkEmptyState only when the
     * adapter exists and has zero pages, so nothing happens after onDestroyView has cleared the
     * adapter.
     */
    private fun onResumeCheck() {
        if (context == null) return
        if (activity is MainActivity) {
            if ((activity as MainActivity).isSplashShowing()) return
        }
        if (pagerAdapter != null && pagerAdapter!!.getCount() <= 0) {
            checkEmptyState()
        }
    }

    @SuppressLint("WrongConstant")
    fun initViewPager() {
        // Paired with the unregister call in onDestroyView.
        ServiceManager.getInstance().register(activity)
        pagerAdapter = WeatherPagerAdapter(this)
        // Keeps two pages on each side of the current page alive, so neighbouring cities are not
        // rebuilt on every swipe.
        binding.pager.offscreenPageLimit = 2
        binding.pager.adapter = (pagerAdapter)
        binding.toolbar.circleIndicator.setViewPager(binding.pager)
        // Lets the indicator redraw its dots when the adapter's page set changes; onDestroyView
        // removes this observer again.
        pagerAdapter?.registerDataSetObserver(binding.toolbar.circleIndicator.getDataSetObserver())

        val ctx = context
        // An early offline hint; the titles observer and refreshWeatherData later decide whether
        // the error view stays visible.
        if (ctx != null && !NetworkUtil.isNetworkAvailable(ctx)) {
            binding.networkStateView.showNetworkError()
        }

        binding.toolbar.ivMore.setOnClickListener { onSettingsClick() }
    }

    private fun onSettingsClick() {
        startActivity(Intent(activity, SettingActivity::class.java))
    }

    fun initLayoutData() {
        // Each new title list resizes the pager and restores the view model's current position.
        // The indicator is hidden when there are zero or one pages, and the network error view is
        // shown only when the list is empty and the device is offline.
        viewModel.getTitles().observe(viewLifecycleOwner, Observer<List<HomeTitleLocationBean>?> { titles ->
            if (titles != null) {
                pageCount = titles.size
                pagerAdapter?.setLocations(titles)

                if (titles.size <= 1) {
                    ViewUtil.invisible(binding.toolbar.circleIndicator)
                } else {
                    ViewUtil.show(binding.toolbar.circleIndicator)
                }

                val position = viewModel.currentPosition
                if (binding.pager.currentItem != position) {
                    binding.pager.currentItem = position
                }

                pagerAdapter?.let { adapter ->
                    val pageBean = adapter.locationAt(position)
                    // The location hint and city name follow the restored page, not the page the
                    // pager showed before this update.
                    updateLocationHint(pageBean)
                }

                if (titles.isEmpty() && !NetworkUtil.isNetworkAvailable(activity)) {
                    binding.networkStateView.showNetworkError()
                } else {
                    ViewUtil.hide(binding.networkStateView)
                }
            }
        })
        viewModel.getStateData().observe(viewLifecycleOwner, EmptyObserver())
        // A GPS fix is added as a location entity off the main thread.
        viewModel.getGpsData().observe(viewLifecycleOwner, Observer<BaseViewModel.GpsLocation?> { gpsData ->
            if (gpsData != null) {
                GlobalScope.launch {
                    // Read before the GPS entity is added, so it is true only if the list was
                    // empty beforehand. In that case a reload runs on the main thread. A null list
                    // value yields null here, and no reload is triggered.
                    val isRefreshData = viewModel.getTitles().value?.isEmpty()
                    WeatherUtil.addGpsEntity(gpsData.longitude, gpsData.latitude, gpsData.address)
                    withContext(Dispatchers.Main) {
                        if (isRefreshData == true) {
                            refreshWeatherData()
                        }
                    }
                }

            }
        })
        // Registers for onDataChanged callbacks; onDestroyView removes this listener.
        WeatherUtil.registerWeatherChangeListener(this)

        refreshWeatherData()
    }

    fun initListeners() {
        binding.toolbar.llLocation.setOnClickListener { onShareClick() }
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}

            override fun onPageSelected(position: Int) {
                // Stores the selected index in WeatherUtil before any capture takes place.
                WeatherUtil.setCurrentPosition(position)

                // The previous capture moves to backgroundBitmap before a new frame is taken, so
                // the composition listener can still recycle it later. Until the first Lottie
                // background has loaded (firstAnimationPending is true), no frame is captured.
                if (!firstAnimationPending) {
                    backgroundBitmap = overlayBitmap;
                    overlayBitmap = BitmapUtil.captureView(binding.ivAnim)
                }

                pagerAdapter?.let {
                    val pageBean = it.locationAt(position)
                    updateLocationHint(pageBean)
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        binding.networkStateView.setReloadButListener { onReloadClick() }
        binding.toolbar.tvNotLocationHint.setOnClickListener { onLocationPermissionClick() }
        binding.toolbar.ivAdd.setOnClickListener { onAddCityClick() }
    }

    /**
     * Shares the current page's day entities, but only when storage permission is already held.
     * Otherwise it shows either the request dialog or the go-to-settings dialog, depending on the
     * rationale flag.
     */
    private fun onShareClick() {
        val ctx = context ?: return
        val adapter = pagerAdapter ?: return

        val pos = binding.pager.currentItem
        val currentFragment = adapter.fragmentAt(pos) ?: return

        val hostActivity = currentFragment.activity
        if (!SystemInfo.isActivityAvailable(hostActivity)) return

        if (PermissionsUtil.hasStoragePermission()) {
            ShareActivity.start(ctx, currentFragment.dayEntities)
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    hostActivity!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                showSdPermissionDialog()
            } else {
                showSdPermissionSettingDialog()
            }
        }
    }

    fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Request code 1 is the code used in showSdPermissionDialog. Success is judged by checking
        // the permission again, not by reading grantResults, and sharing is skipped when the
        // current page has no data.
        if (requestCode == 1 && PermissionsUtil.hasStoragePermission()) {
            val dayList = getSelectedDayEntities()
            if (dayList != null) {
                ShareActivity.start(resolveContext(), dayList)
            }
        }
    }

    // 返回当前选中城市的天气数据
    fun getSelectedDayEntities(): ArrayList<LMWeatherDayEntity>? {
        // Null when the adapter is gone, no fragment exists at the pager's current item, or that
        // fragment holds no entities.
        val adapter = pagerAdapter ?: return null
        val pos = binding.pager.currentItem
        val frag = adapter.fragmentAt(pos)
        return frag?.dayEntities
    }

    fun showSdPermissionDialog() {
        val hostActivity = activity
        if (!SystemInfo.isActivityAvailable(hostActivity)) return

        // Any earlier SD dialog is dismissed before the field is replaced, so the old one is not
        // left on screen without a reference to it.
        if (sdPermissionDialog != null) {
            sdPermissionDialog?.dismiss()
        }

        sdPermissionDialog = SdPermissionDialog(hostActivity!!)
        sdPermissionDialog?.setOnRequestPermission { permissions ->
            if (sdPermissionDialog != null) {
                sdPermissionDialog?.dismiss()
            }
            // Code 1 brings the result back to onPermissionsResult, which then opens the share
            // screen.
            ActivityCompat.requestPermissions(hostActivity, permissions, 1)
        }
        sdPermissionDialog?.showRequest()
    }

    fun showSdPermissionSettingDialog() {
        val hostActivity = activity
        if (!SystemInfo.isActivityAvailable(hostActivity)) return

        if (sdPermissionDialog != null) {
            sdPermissionDialog?.dismiss()
        }

        // The settings variant only dismisses itself on its callback; it does not request the
        // permission from here.
        sdPermissionDialog = SdPermissionDialog(hostActivity!!)
        sdPermissionDialog?.showToSetting(this) {
            if (sdPermissionDialog != null) {
                sdPermissionDialog?.dismiss()
            }
        }
    }

    private fun openChooseCity() {
        val ctx = context ?: return
        val intent = Intent(ctx, ChooseCityActivity::class.java)
        // The activity, not the fragment, starts the chooser, so the result arrives in the host
        // with REQUEST_CHOOSE_CITY.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        activity?.startActivityForResult(intent, MainActivity.REQUEST_CHOOSE_CITY)
    }

    private fun onReloadClick() {
        // Reloads only when the title list is known and not empty. A null or empty list goes
        // through checkEmptyState instead, which may start location or ask the user to pick a
        // city.
        val isEmpty = viewModel.getTitles().value?.isEmpty()
        if (isEmpty != true && isEmpty != null) {
            refreshWeatherData()
        } else {
            checkEmptyState()
        }
    }

    private fun onLocationPermissionClick() {
        // Repeated taps that ClickThrottle rejects are ignored, so stacked dialogs are not opened.
        if (!ClickThrottle.isClickAllowed()) return

        val ctx = context ?: return
        val dialog = LocationPermissionDialog(ctx)
        dialog.setOnRequestPermission {
            dialog.dismiss()
            requestLocationPermissions()
        }

        // When fine location is permanently denied, a system request would have no effect, so the
        // dialog points to settings. Otherwise its confirm button launches PermissionsActivity.
        if (PermissionRationale.isPermanentlyDenied(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            dialog.showToSetting(this) {
                dialog.dismiss()
            }
        } else {
            dialog.showRequest()
        }
    }

    private fun requestLocationPermissions() {
        // The result goes to the host activity under REQUEST_LOCATION_PERMISSION, not to this
        // fragment.
        PermissionsActivity.startActivityForResult(
            activity, false, MainActivity.REQUEST_LOCATION_PERMISSION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    @SuppressLint("LogNotTimber")
    fun onWeatherScroll(view: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        // Fades the background animation over the last 70% of the scrollable range. Example: with
        // content 2000 and view 1000, the range is 1000 and the threshold is 300. At y=650 the
        // progress is 350/700=0.5, so alpha is 0.5, and at y=1000 alpha reaches 0.
        val totalHeight = view.getChildAt(0).height.toFloat()
        val visibleHeight = view.height.toFloat()
        val scrollableRange = totalHeight - visibleHeight

        val thresholdY = scrollableRange * 0.3f

        if (y > thresholdY) {
            val progress = (y - thresholdY) / (scrollableRange - thresholdY)
            binding.ivAnim.alpha = 1 - progress
        } else {
            binding.ivAnim.alpha = 1f
        }
    }

    fun updateLocationHint(bean: HomeTitleLocationBean?) {
        if (bean == null) return

        val hintView = binding.toolbar.tvNotLocationHint
        // The "no location" hint is visible whenever fine location is not granted, whichever page
        // is shown.
        val isLocationMode = PermissionsUtil.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        if (isLocationMode) {
            ViewUtil.hide(hintView)
        } else {
            ViewUtil.show(hintView)
        }

        binding.toolbar.tvCity.text = bean.getProvider().name()
        // The location marker appears only for a page whose provider reports itself as located.
        binding.toolbar.ivLocation.visibility = if (bean.getProvider().isLocated()) View.VISIBLE else View.GONE
    }

    fun refreshWeatherData() {
        // Counts as empty only when an adapter exists with zero pages. A missing adapter therefore
        // still leads to loadData, even when offline.
        val noItems = pagerAdapter != null && pagerAdapter!!.getCount() <= 0
        val isNetUnavailable = !NetworkUtil.isNetworkAvailable(context)

        if (isNetUnavailable && noItems) {
            binding.networkStateView.showNetworkError()
        } else {
            viewModel.loadData()
            binding.networkStateView.showNormal()
        }
    }

    @SuppressLint("LogNotTimber")
    fun updateWeatherRes(weatherRes: IconResult) {
        // Takes a weather icon result and applies it to the background views and the host
        // activity.
        val resources = weatherRes.animInfo
        val noAnimKey = TextUtils.isEmpty(resources.animKey)
        // With no animation key, the static image and background are applied directly, the
        // overlay is hidden and currentWeatherKey is cleared, so the next animated key loads again.
        if (noAnimKey) {
            // With no animation key, the static image and background are applied right away. The
            // overlay is hidden by passing 0, and clearing currentWeatherKey lets the next
            // animated key load again.
            updateWeatherBackground(weatherRes.bgRes)
            updateMainActivityColor(weatherRes.bgRes)

            binding.ivAnim.cancelAnimation()
            binding.ivAnim.progress = 0f
            binding.ivAnim.setImageResource(resources.imageRes)
            updateOverlay(0)
            currentWeatherKey = null
        } else {
            // Non-null here because noAnimKey was false.
            val weatherKey = resources.animKey!!
            loadWeatherAnimation(weatherKey, weatherRes)
        }
    }

    /**
     * Stops any running overlay animation first. A positive resource id shows it as a static
     * image; 0 or less hides the overlay view.
     */
    fun updateOverlay(imageRes: Int) {
        binding.ivOverlayView.cancelAnimation()
        binding.ivOverlayView.progress = 0f

        if (imageRes > 0) {
            ViewUtil.show(binding.ivOverlayView)
            binding.ivOverlayView.setImageResource(imageRes)
        } else {
            ViewUtil.hide(binding.ivOverlayView)
        }
    }

    fun updateWeatherBackground(imageRes: Int) {
        // Set on both ivAnim and the content layout, so the area around the animation matches it.
        binding.ivAnim.setBackgroundResource(imageRes)
        binding.contentLayout.setBackgroundResource(imageRes)
    }

    fun updateMainActivityColor(imageRes: Int) {
        if (activity is MainActivity) {
            (activity as MainActivity).updateBackground(imageRes)
        }
    }

    @SuppressLint("LogNotTimber")
    fun loadWeatherAnimation(weatherKey: String, weatherRes: IconResult) {
        // Returning on an equal key avoids reloading and restarting an animation that is already
        // playing.
        if (TextUtils.equals(currentWeatherKey, weatherKey)) return

        val resources = weatherRes.animInfo
        // Before the first composition has loaded, the static image and background are shown so
        // the screen is not blank while files load. Later switches keep the old animation visible
        // until the crossfade.
        if (firstAnimationPending) {
            binding.ivAnim.cancelAnimation()
            binding.ivAnim.progress = 0f
            binding.ivAnim.setImageResource(resources.imageRes)

            updateWeatherBackground(weatherRes.bgRes)
            updateMainActivityColor(weatherRes.bgRes)
        }

        val overlayDrawable = resources.overlayRes
        // The static overlay is shown immediately; a foreground animation loaded below replaces
        // it.
        updateOverlay(overlayDrawable ?: 0)
        // Set before the files load, so a second call with the same key during loading is ignored.
        currentWeatherKey = weatherKey

        // The background directory prefers data.json with an optional images folder, and falls
        // back to data.png. The foreground directory is handled on its own, and either directory
        // may be null.
        WeatherNetResManager.loadWeatherRes(weatherKey) { animBgFile, animFgFile ->
            // 背景动画：优先 data.json（Lottie），否则使用 data.png 静态图
            if (animBgFile != null) {
                val jsonFile = File(animBgFile, "data.json")
                val pngFile = File(animBgFile, "data.png")
                if (jsonFile.exists()) {
                    val imagesFile = File(animBgFile, "images")
                    val stream = try {
                        FileInputStream(jsonFile)
                    } catch (e: Exception) {
                        null
                    }
                    if (stream != null) {
                        if (imagesFile.exists()) {
                            // Lottie image assets are decoded from the images folder by file name
                            // instead of being looked up in app assets.
                            binding.ivAnim.setImageAssetDelegate { asset ->
                                BitmapFactory.decodeFile(imagesFile.absolutePath + "/" + asset.fileName)
                            }
                        } else {
                            binding.ivAnim.setImageAssetDelegate(null)
                        }
                        // The cache key combines the weather key and the directory name, so the
                        // same key from a different directory gets its own composition.
                        LottieCompositionFactory.fromJsonInputStream(stream, weatherKey + animBgFile.name)
                            .addListener { composition ->
                                if (composition != null) {
                                    // The frame captured in onPageSelected covers the switch. The
                                    // frame before it, now unused, is recycled and cleared so it
                                    // is not recycled twice. A recycled or missing frame skips the
                                    // crossfade.
                                    val bitmap = overlayBitmap
                                    if (bitmap != null && !bitmap.isRecycled) {
                                        binding.ivExcessiveView.setImageBitmap(bitmap)
                                        val previous = backgroundBitmap
                                        if (previous != null) {
                                            previous.recycle()
                                            backgroundBitmap = null
                                        }
                                        ViewUtil.show(binding.ivExcessiveView)
                                        playFadeAnimation()
                                    }
                                    updateWeatherBackground(weatherRes.bgRes)
                                    updateMainActivityColor(weatherRes.bgRes)
                                    // From now on, onPageSelected captures a frame on every page
                                    // change.
                                    firstAnimationPending = false
                                    binding.ivAnim.cancelAnimation()
                                    binding.ivAnim.progress = 0f
                                    binding.ivAnim.setComposition(composition)
                                    binding.ivAnim.loop(true)
                                    // setIsSun is called with 1 and then refreshSunState, before
                                    // playback starts.
                                    binding.ivAnim.setIsSun(1)
                                    binding.ivAnim.refreshSunState()
                                    binding.ivAnim.playAnimation()
                                }
                            }
                    }
                } else if (pngFile.exists()) {
                    binding.ivAnim.cancelAnimation()
                    binding.ivAnim.progress = 0f
                    // The PNG fallback stops any composition and shows a still bitmap with no
                    // crossfade.
                    binding.ivAnim.setImageBitmap(BitmapUtil.decodeFile(pngFile.absolutePath))
                }
            }
            // 前景叠加动画
            if (animFgFile != null) {
                val imagesFile = File(animFgFile, "images")
                if (imagesFile.exists()) {
                    binding.ivOverlayView.setImageAssetDelegate { asset ->
                        BitmapFactory.decodeFile(imagesFile.absolutePath + "/" + asset.fileName)
                    }
                } else {
                    binding.ivOverlayView.setImageAssetDelegate(null)
                }
                val jsonFile = File(animFgFile, "data.json")
                val stream = try {
                    FileInputStream(jsonFile)
                } catch (e: Exception) {
                    null
                }
                if (stream != null) {
                    // Without a cache key, the foreground composition is parsed again on each
                    // load.
                    LottieCompositionFactory.fromJsonInputStream(stream, null)
                        .addListener { composition ->
                            if (composition != null) {
                                binding.ivOverlayView.cancelAnimation()
                                binding.ivOverlayView.progress = 0f
                                binding.ivOverlayView.setComposition(composition)
                                binding.ivOverlayView.loop(true)
                                binding.ivOverlayView.playAnimation()
                            }
                        }
                }
            }
        }
    }

    override fun onRemoved(index: Int) {}

    override fun onAdded(bean: HomeTitleLocationBean, index: Int) {}

    override fun onGpsReplaced(old: HomeTitleLocationBean, curr: HomeTitleLocationBean) {}

    /**
     * Any WeatherUtil data change triggers a reload, which follows the same offline and empty-list
     * rule as refreshWeatherData.
     */
    override fun onDataChanged() {
        refreshWeatherData()
    }

    fun showTipDialog() {
        // If a tip dialog is already showing, no second one is created.
        if (tipDialog != null && tipDialog!!.isShowing()) return

        val ctx = context ?: return
        tipDialog = TipDialog(ctx)
        tipDialog?.setOnConfirmClickListener {
            onTipDialogConfirm()
        }
        tipDialog?.show()
    }

    private fun onTipDialogConfirm() {
        // Dismissed before opening city selection, so the dialog does not stay over the chooser.
        tipDialog?.dismiss()
        openChooseCity()
    }

    fun onAddCityClick() {
        Analytics.logEvent("event_add_city_click")
        if (activity is MainActivity) {
            (activity as MainActivity).openAddCity()
        }
    }

    // 开始执行背景的变化
    fun playFadeAnimation() {
        // Runs from 0 to 1 over 500 ms. Each frame sets the captured frame's alpha to 1 minus the
        // fraction and the new animation's alpha to the fraction.
        val fadeAnim = ObjectAnimator.ofFloat(0f, 1f)
        fadeAnim.duration = 500
        fadeAnim.interpolator = AccelerateDecelerateInterpolator()
        fadeAnim.addUpdateListener { animation -> onAlphaAnimationUpdate(animation) }
        fadeAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                binding.ivExcessiveView.alpha = 1f
                binding.ivAnim.alpha = 0f
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Drops the view's reference to the captured bitmap and restores both alphas to 1,
                // so the next crossfade starts from a clean state.
                binding.ivExcessiveView.setImageBitmap(null)
                binding.ivExcessiveView.alpha = 1f
                ViewUtil.hide(binding.ivExcessiveView)
                binding.ivAnim.alpha = 1f
            }
        })
        fadeAnim.start()
    }

    private fun onAlphaAnimationUpdate(fade: ValueAnimator) {
        binding.ivExcessiveView.alpha = 1 - fade.animatedFraction
        binding.ivAnim.alpha = fade.animatedFraction
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases both captured frames; onPageSelected can create new ones only after the view is
        // rebuilt.
        backgroundBitmap?.recycle()
        overlayBitmap?.recycle()

        ServiceManager.getInstance().unregister(activity)
        WeatherUtil.removeWeatherChangeListener(this)

        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
        tipDialog = null

        // Removed before clearAll so the indicator does not react to the adapter being emptied.
        pagerAdapter?.unregisterDataSetObserver(binding.toolbar.circleIndicator.getDataSetObserver())
        pagerAdapter?.clearAll()
        pagerAdapter = null

        if (sdPermissionDialog != null) {
            sdPermissionDialog?.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        scheduleCheck()
    }

    fun scheduleCheck() {
        // Runs onResumeCheck 500 ms after each start, giving the splash screen check in
        // MainActivity time to settle.
        binding.root.postDelayed({ onResumeCheck() }, 500)
    }
}
