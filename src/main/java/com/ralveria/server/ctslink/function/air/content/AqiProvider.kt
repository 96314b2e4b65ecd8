/*
 * Binds the AQI section: each of the six pollutant readings of an LMAirQualityEntity is turned
 * into text and set on its own view in the row.
 */
package com.ralveria.server.ctslink.function.air.content

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import databinding.AirContentAqiBinding
import nano.Weather.LMAirQualityEntity

internal class AqiProvider : BaseAirProvider<LMAirQualityEntity, AirContentAqiBinding>() {

    override val itemViewType = AirContentAdapter.Type.AQI.ordinal

    override val layoutId = R.layout.adapter_air_content_aqi

    override fun bindItem(
        holder: BaseViewHolder,
        entity: AirContentAdapter.ContainerEntity,
        data: LMAirQualityEntity
    ) {
        val binding = getBinding(holder)
        // Values are shown through toString, with no rounding or unit added here.
        binding.pm25.setValue(data.pm25.toString())
        binding.so2.setValue(data.so2.toString())
        binding.co.setValue(data.co.toString())
        binding.o3.setValue(data.o3.toString())
        binding.no2.setValue(data.no2.toString())
        binding.pm10.setValue(data.pm10.toString())
    }
}
