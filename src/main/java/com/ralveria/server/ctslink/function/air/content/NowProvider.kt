/*
 * Renders the "current air quality" card in the air-content list for a real-time weather entity.
 * The AQI picks one of three Lottie asset sets, which sets the animation and the quality word. The
 * animation's progress is scaled from the AQI, and the card shows the AQI, a description and the
 * current clock time. A child click on the AQI area, registered in init, opens
 * AqiDescribeActivity.
 */
package com.ralveria.server.ctslink.function.air.content

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.air.AqiDescribeActivity
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.AirContentNowBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import nano.Weather.LMWeatherRealTimeEntity

class NowProvider : BaseAirProvider<LMWeatherRealTimeEntity, AirContentNowBinding>() {
    /**
     * Formats only the wall-clock time at bind, in hours and minutes.
     */
    private val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    /**
     * Groups an asset directory under lottie/air_quality, a colour value and a short quality
     * label. The path getters build the images folder and data.json path from that directory.
     */
    data class AqiLottieElement(
        private val dir: String,
        private val bg: Int,
        private val state: String
    ) {

        fun getBgColor() = bg

        fun getImagesFolder(): String {
            return "lottie/air_quality/${dir}/images"
        }

        fun getAnimationPath(): String {
            return "lottie/air_quality/${dir}/data.json"
        }

        fun getState(): String {
            return state
        }
    }

    companion object {
        val excellent = AqiLottieElement(
            "excellent", 2114453566, "优"
        )
        val good = AqiLottieElement(
            "good", 2114453567, "良"
        )    // 51~100
        val bad = AqiLottieElement("bad", 2114453565, "差")
    }

    // Picks the animation and label for an AQI value
    fun levelFor(value: Int): AqiLottieElement {
        // For example, 75 maps to good and 150 to bad, while negative values fall into else and
        // show excellent.
        return when (value) {
            in 0..50 -> excellent

            in 51..100 -> good

            in 101..Int.MAX_VALUE -> bad

            else -> excellent
        }
    }

    override val itemViewType: Int = AirContentAdapter.Type.NOW.ordinal

    override val layoutId: Int = R.layout.adapter_air_content_now

    init {
        // Registering the id lets the base adapter deliver clicks on this view to onChildClick
        // below.
        addChildClickViewIds(R.id.aqi_layout)
    }

    override fun bindItem(
        helper: BaseViewHolder,
        container: AirContentAdapter.ContainerEntity,
        item: LMWeatherRealTimeEntity,
    ) {
        val element = levelFor(item.aqi)
        getBinding(helper).apply {
            lottieAqi.apply {
                setImageAssetsFolder(element.getImagesFolder())
                setAnimation(element.getAnimationPath())
            }
            tvAqi.text = item.aqi.toString()
            WeatherIconMapper.AirQualityHelper.getAqiLevel(item.aqi)?.let { quality ->
                tvAirState.text = "空气${element.getState()}"
                tvAirDesc.text = quality.description
            }
            // AQI is clamped to 500 before scaling. 250 gives progress 0.5 and 620 gives 1.0.
            lottieAqi.progress = item.aqi.coerceAtMost(500).toFloat() / 500.0f
            tvUpdateTime.text =
                "${dateFormat.format(Date())}\u0020\u66f4新"
        }
    }

    private fun openAqiPage() {
        AqiDescribeActivity.start(context, "event_aqi_click", null, "event_aqi_page_show")
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: AirContentAdapter.ContainerEntity,
        position: Int,
    ) {
        super.onChildClick(helper, view, data, position)
        if (view.id == R.id.aqi_layout) {
            openAqiPage()
        }
    }
}
