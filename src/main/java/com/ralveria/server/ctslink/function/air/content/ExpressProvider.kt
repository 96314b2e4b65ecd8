/*
 * Shows a single fragment inside a row by giving the row's pager a one-page adapter built on the
 * AirMainFragment's child fragment manager.
 */
package com.ralveria.server.ctslink.function.air.content

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.air.AirMainFragment
import databinding.AirContentExpressBinding

internal class ExpressProvider(private val fragment: AirMainFragment) : BaseAirProvider<Fragment, AirContentExpressBinding>() {

    override val layoutId: Int = R.layout.adapter_air_content_express

    override val itemViewType: Int = AirContentAdapter.Type.EXPRESS.ordinal

    override fun bindItem(
        holder: BaseViewHolder,
        entity: AirContentAdapter.ContainerEntity,
        data: Fragment
    ) {
        // A new pager adapter is made on each bind, wrapping the fragment passed as the item's
        // data.
        getBinding(holder).vp.adapter =
            FragmentPagerAdapterImpl(fragment.childFragmentManager, data)
    }

    class FragmentPagerAdapterImpl(fm: FragmentManager, private val fragment: Fragment) :
        FragmentPagerAdapter(fm) {

        /**
         * With a count of 1 only position 0 is requested, and it always gets the same fragment
         * instance.
         */
        override fun getItem(position: Int): Fragment = fragment

        override fun getCount(): Int = 1
    }
}
