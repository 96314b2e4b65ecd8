/*
 * Base for the air list providers: it attaches a data binding to each new row view and, in
 * convert, casts the item's data to T before passing it to bindItem, so subclasses work with typed
 * data and their own binding class.
 */
package com.ralveria.server.ctslink.function.air.content

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseAirProvider<in T, V : ViewDataBinding> :
    BaseItemProvider<AirContentAdapter.ContainerEntity>() {
    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)
        // getBinding depends on this binding being attached when the holder is created.
        DataBindingUtil.bind<V>(holder.itemView)!!
    }

    override fun convert(helper: BaseViewHolder, item: AirContentAdapter.ContainerEntity) {
        // The cast is unchecked, so each Type's data must match the T of the provider registered
        // for that Type.
        bindItem(helper, item, item.data as T)
    }

    abstract fun bindItem(holder: BaseViewHolder, entity: AirContentAdapter.ContainerEntity, data: T)

    open fun getBinding(holder: BaseViewHolder): V {
        return DataBindingUtil.getBinding<V>(holder.itemView)!!
    }
}
