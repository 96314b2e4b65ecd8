/*
 * Shows the 24-hour air quality section: each created row gets the provider's single
 * AirQualityAdapter and a scroll listener for the slide event, and each bind makes the inner list
 * non-focusable and replaces the adapter's data with the new hourly entries.
 */
package com.ralveria.server.ctslink.function.air.content

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.widget.EventScrollListener
import databinding.AirContent24HoursBinding
import nano.Weather.LMAirQualityEntity

internal class Hours24Provider : BaseAirProvider<List<LMAirQualityEntity>, AirContent24HoursBinding>() {

    /**
     * Shared by every row this provider creates, so each bind changes what all of them show.
     */
    private val adapter = AirQualityAdapter()

    override val itemViewType = AirContentAdapter.Type.HOURS_24.ordinal

    override val layoutId = R.layout.adapter_air_content_24_hours

    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)
        val binding = getBinding(holder)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.run {
            // Added in onViewHolderCreated(), once per holder, so a rebind adds no duplicate listeners for the
            // 24-hour slide event.
            addOnScrollListener(
                EventScrollListener(
                    "event_slide_24air_quality_show", "air_quality"
                )
            )
        }
    }

    override fun bindItem(
        holder: BaseViewHolder,
        entity: AirContentAdapter.ContainerEntity,
        data: List<LMAirQualityEntity>
    ) {
        val recyclerView = getBinding(holder).recyclerView
        recyclerView.isFocusable = false
        // setList replaces the hourly entries as a whole rather than adding to them.
        adapter.setList(data)
    }
}
