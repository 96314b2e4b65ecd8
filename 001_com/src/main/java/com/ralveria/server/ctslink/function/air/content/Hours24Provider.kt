package com.ralveria.server.ctslink.function.air.content

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.widget.EventScrollListener
import databinding.AirDetailHours24Binding
import nano.Weather.LMAirQualityEntity

internal class Hours24Provider : BaseAirProvider<List<LMAirQualityEntity>, AirDetailHours24Binding>() {

    /**
     * One adapter is shared by all holders of this provider; bindItem replaces its data.
     */
    private val adapter = AirDateAdapter()

    override fun g() = AirContentAdapter.Type.HOURS_24.ordinal

    override fun h() = R.layout.air_detail_hours_24

    override fun q(holder: BaseViewHolder, viewType: Int) {
        super.q(holder, viewType)
        val binding = getBinding(holder)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.run {
            // Added in q(), once per holder, so a rebind adds no duplicate listeners for the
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
        // Cleared on every bind, while the station list clears its own only once per node.
        recyclerView.isFocusable = false
        adapter.n0(data)
    }
}
