// Stands in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.provider.BaseItemProvider).
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * One item type of a BaseProviderMultiAdapter: its view type, its row layout, how a row is bound,
 * and which child views report taps to onChildClick.
 */
abstract class BaseItemProvider<T> {
    /** The context of the RecyclerView, set when the adapter first creates a row of this type. */
    lateinit var context: Context

    private val clickViewIds = ArrayList<Int>()

    abstract val itemViewType: Int

    abstract val layoutId: Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
    }

    /** Called once per new row, after it is inflated and before it is first bound. */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    }

    /** Called for a tap on a child view registered through addChildClickViewIds. */
    open fun onChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
    }

    fun addChildClickViewIds(vararg ids: Int) {
        ids.forEach { clickViewIds.add(it) }
    }

    fun getChildClickViewIds(): List<Int> = clickViewIds
}
