/*
 * Shows the daily air quality section: each created row gets the provider's single AirDateAdapter
 * and a scroll listener that logs a slide event, and each bind replaces that adapter's list with
 * the new days.
 */
package com.ralveria.server.ctslink.function.air.content

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.widget.EventScrollListener
import databinding.AirContent15DaysBinding
import nano.Weather.LMAirQualityEntity

internal class DaysAqiProvider : BaseAirProvider<List<LMAirQualityEntity>, AirContent15DaysBinding>() {

    /**
     * One adapter for the whole provider, so every row it created shows the last list bound.
     */
    private val adapter = AirDateAdapter()

    override val itemViewType = AirContentAdapter.Type.DAYS_15.ordinal

    override val layoutId = R.layout.adapter_air_content_15_days

    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)
        val binding = getBinding(holder)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        // Registered when the holder is created, not on bind, so rebinding does not stack
        // listeners.
        recyclerView.addOnScrollListener(EventScrollListener(
            "event_slide_15air_qualit_show", "air_quality"
        ))
    }

    override fun bindItem(
        holder: BaseViewHolder,
        entity: AirContentAdapter.ContainerEntity,
        data: List<LMAirQualityEntity>
    ) {
        // setList replaces the whole list rather than appending to it.
        adapter.setList(data)
    }
}
