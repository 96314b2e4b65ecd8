// Stands in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.BaseProviderMultiAdapter).
package com.chad.library.adapter.base

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Multi-type adapter: each item's type (getItemType) picks the provider registered for it, which
 * creates the row, binds it and receives taps on its registered child views.
 */
abstract class BaseProviderMultiAdapter<T>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    private val itemProviders = SparseArray<BaseItemProvider<T>>()

    protected abstract fun getItemType(data: List<T>, position: Int): Int

    /** Registers provider for its itemViewType; a later provider of the same type replaces it. */
    open fun addItemProvider(provider: BaseItemProvider<T>) {
        itemProviders.put(provider.itemViewType, provider)
    }

    protected open fun getItemProvider(viewType: Int): BaseItemProvider<T>? = itemProviders.get(viewType)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val provider = getItemProvider(viewType)
            ?: throw IllegalStateException("ViewType: $viewType has no provider; call addItemProvider() first")
        provider.context = parent.context
        return provider.onCreateViewHolder(parent, viewType).also {
            provider.onViewHolderCreated(it, viewType)
        }
    }

    override fun getDefItemViewType(position: Int): Int = getItemType(data, position)

    override fun convert(holder: BaseViewHolder, item: T) {
        getItemProvider(holder.itemViewType)!!.convert(holder, item)
    }

    /**
     * Only child taps reach the provider here; the library also sends row taps and long presses to
     * the provider's onClick and onLongClick when the adapter has no item listener of its own.
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        super.bindViewClickListener(viewHolder, viewType)
        val provider = getItemProvider(viewType) ?: return
        for (id in provider.getChildClickViewIds()) {
            val child = viewHolder.itemView.findViewById<View>(id) ?: continue
            if (!child.isClickable) {
                child.isClickable = true
            }
            child.setOnClickListener { v ->
                val position = viewHolder.adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    provider.onChildClick(viewHolder, v, data[position], position)
                }
            }
        }
    }
}
