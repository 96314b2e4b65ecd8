/*
 * Places a native ad in a row of the air content list: bindItem takes the ad view from the
 * result's holder and puts it in the row's ad container.
 */
package com.ralveria.server.ctslink.function.air.content

import ads.AdViewHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import databinding.AirNativeAdBinding

/**
 * The layout is shared, and itemViewType is left to subclasses, one per ad Type.
 */
internal abstract class AdProvider : BaseAirProvider<com.zenralix.uniads.UniAdsResult<AdViewHolder>, AirNativeAdBinding>() {

    override val layoutId: Int = R.layout.adapter_air_native_ad

    override fun bindItem(
        holder: BaseViewHolder,
        entity: AirContentAdapter.ContainerEntity,
        data: com.zenralix.uniads.UniAdsResult<AdViewHolder>
    ) {
        getBinding(holder).adContainer.run {
            // Reused rows may still hold an earlier ad view, so the container is cleared before
            // the new one is added.
            removeAllViews()
            addView(data.get().getAdView())
        }
    }
}
