/*
 * Shows one weather alert received as the parcelable extra "extra_alert" and loads a native ad
 * under it. Rendering splits the description into main text and defensive measures. It picks a
 * small alert card when there is no alert detail and a big card when there is. Any exception while
 * rendering is caught and printed, so bad alert data leaves a partly filled page. The ad loader
 * observes the activity lifecycle, and its callbacks fill or clear one container. start builds the
 * intent that this screen reads back.
 */
package com.ralveria.server.ctslink.function.alarm

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenralix.matrix.SystemInfo
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.BaseActivity
import com.ralveria.server.ctslink.common.base.BaseViewModel
import com.ralveria.server.ctslink.function.ads.native_.AdNativeLifecycleLoader
import com.ralveria.server.ctslink.function.ads.native_.AdRequestConfig
import com.ralveria.server.ctslink.function.ads.native_.NativeAdLifecycleConfig
import com.ralveria.server.ctslink.function.city.AddWeatherFragment
import databinding.WeatherAlarmDetailBinding
import ui.ViewUtil
import nano.Weather
import ads.AdViewHolder
import analytics.Analytics

open class WeatherAlarmDetailActivity: BaseActivity<BaseViewModel, WeatherAlarmDetailBinding>(), AddWeatherFragment.AddWeatherListener {

    override fun getViewModelClass() = BaseViewModel::class.java
    override fun getLayoutId() = R.layout.activity_weather_alarm_detail

    private var alertInfo: Weather.WeatherAlert? = null
    private var adLoader: AdNativeLifecycleLoader? = null

    override fun initView() {
        SystemInfo.fitStatusBar(binding.statusBar, true)
        binding.ivBack.setOnClickListener { finish() }
        // A missing extra leaves alertInfo null and the page shows no alert.
        intent?.let { alertInfo = it.getParcelableExtra("extra_alert") }
        Analytics.logEvent("event_extreme_weather_warning_page_show")
        safeShowAlert()

        loadNativeAd()
    }

    private fun showAlertDetail() {
        alertInfo?.let {
            binding.tvTitle.text = it.typeName + it.levelName
            val description = it.desc
            if (!description.isNullOrEmpty()) {
                // The description may hold the defensive measures after a marker text
                val defend = getString(R.string.defensive_measures)
                // For example "Heavy rain M Stay inside" with marker M splits into "Heavy rain "
                // and " Stay inside". The marker itself is dropped.
                if (description.indexOf(defend) >= 0) {
                    val split = description.split(defend)
                    // A marker that appears more than once gives more than two parts, and then the
                    // whole description is shown.
                    if (split.size == 2) {
                        val desc = split[0]
                        val defense = split[1]
                        binding.tvDesc.text = desc
                        binding.tvDefense.text = defense
                    } else {
                        binding.tvDesc.text = description
                    }
                } else {
                    binding.tvDesc.text = description
                }
            }
            // The defense block is hidden when no second part was set.
            if (binding.tvDefense.text.isNullOrEmpty()) {
                binding.llDefense.visibility = View.GONE
            }
            // An empty alertDetail selects the small card; otherwise the big card shows the detail
            // text.
            if (it.alertDetail.isNullOrEmpty()) {
                val layoutSmall = View.inflate(applicationContext, R.layout.layout_weather_alert_small, null)
                // Clearing first keeps only one card in the container.
                binding.llAlertContainer.removeAllViews()
                binding.llAlertContainer.addView(layoutSmall)
                val iconView = layoutSmall.findViewById<ImageView>(R.id.alarm_icon_res)
                // Without an icon URL, a default icon is chosen from the alert level.
                if (it.iconUrl.isNullOrEmpty()) {
                    iconView.setImageResource(AlarmIcons.defaultIcon(it.alertLevel))
                } else {
                    AlarmIcons.loadIcon(it.iconUrl, iconView, it.alertLevel)
                }
                layoutSmall.findViewById<View>(R.id.bg_level).setBackgroundResource(AlarmIcons.levelBackground(it.alertLevel))
            } else {
                val layoutBig = View.inflate(applicationContext, R.layout.layout_weather_alert_big, null)
                binding.llAlertContainer.removeAllViews()
                binding.llAlertContainer.addView(layoutBig)
                val iconView = layoutBig.findViewById<ImageView>(R.id.alarm_icon_res)
                // The big card shows the raw alertLevel string as its status text.
                layoutBig.findViewById<TextView>(R.id.alarm_status_other).text = it.alertLevel
                layoutBig.findViewById<View>(R.id.bg_level).setBackgroundResource(AlarmIcons.levelBackground(it.alertLevel))
                layoutBig.findViewById<TextView>(R.id.tv_title).text = it.typeName
                layoutBig.findViewById<TextView>(R.id.alarm_desc).text = it.alertDetail

                // Break the alert name over two lines
                val title = it.typeName
                if (!title.isNullOrEmpty()) {
                    // At most four characters are kept: "ABCDE" becomes "AB\nCD", "AB" becomes
                    // "A\nB" and "A" becomes "A\n".
                    if (title.length > 2) {
                        val end = Math.min(4, title.length)
                        layoutBig.findViewById<TextView>(R.id.tv_title).text =
                            title.substring(0, 2) + "\n" + title.substring(2, end)
                    } else {
                        layoutBig.findViewById<TextView>(R.id.tv_title).text =
                            title.substring(0, 1) + "\n" + title.substring(1, title.length)
                    }
                }

                if (it.iconUrl.isNullOrEmpty()) {
                    iconView.setImageResource(AlarmIcons.defaultIcon(it.alertLevel))
                } else {
                    AlarmIcons.loadIcon(it.iconUrl, iconView, it.alertLevel)
                }
            }
        }
    }

    private fun safeShowAlert() {
        try {
            showAlertDetail()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    companion object {
        /**
         * The extra key must match the one read in initView.
         */
        fun start(context: Context, alert: Weather.WeatherAlert) {
            val starter = Intent(context, WeatherAlarmDetailActivity::class.java)
            starter.putExtra("extra_alert", alert)
            context.startActivity(starter)
        }
    }

    /**
     * Left empty; city selection does nothing on this screen.
     */
    override fun onCitySelected(index: Int) {
    }

    override fun onRetry() {
    }

    private fun initNativeAd(pos: String, intoView: ViewGroup): AdNativeLifecycleLoader {
        // The container is replaced only when the result yields an ad view; a null result leaves
        // it unchanged.
        val addAdView: (com.zenralix.uniads.UniAdsResult<AdViewHolder>?) -> Unit = { result ->
            val holder = result?.get()
            val adView = holder?.getAdView()
            adView?.let {
                intoView.removeAllViews()
                ViewUtil.prepareAdContainer(intoView)
                intoView.addView(adView)
            }
        }
        // Releases the container before removing its views.
        val cleanAdView = {
            ViewUtil.releaseAdContainer(intoView)
            intoView.removeAllViews()
        }
        // The first callback shows the ad; the other three all clear the container.
        val adLifecycle = NativeAdLifecycleConfig(addAdView, { cleanAdView() }, { cleanAdView() }, { cleanAdView() })
        return AdNativeLifecycleLoader(
            pos, this, adLifecycle, AdRequestConfig(0)
        ).also {
            // As an observer the loader gets this activity's lifecycle events.
            lifecycle.addObserver(it)
        }
    }

    private fun loadNativeAd() {
        adLoader = initNativeAd("extreme_weather_warning_page_native_express", binding.flAdsContainerOne)
        adLoader?.loadAd()
    }

}
