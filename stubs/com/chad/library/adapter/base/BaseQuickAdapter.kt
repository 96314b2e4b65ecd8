// Stands in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.BaseQuickAdapter).
package com.chad.library.adapter.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * RecyclerView adapter over a data list: rows are inflated from layoutResId, bound through
 * convert, and every list edit tells the RecyclerView which rows changed.
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    /** The adapter's own list; edits made here directly need their notify call from the caller. */
    val data: MutableList<T> = data ?: arrayListOf()

    private var onItemClickListener: OnItemClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = onCreateDefViewHolder(parent, viewType)
        bindViewClickListener(holder, viewType)
        return holder
    }

    /**
     * Inflates layoutResId into a plain BaseViewHolder; every subclass here uses BaseViewHolder
     * as its holder type.
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return BaseViewHolder(view) as VH
    }

    /** Item taps reach the listener set when the holder is created. */
    protected open fun bindViewClickListener(viewHolder: VH, viewType: Int) {
        val listener = onItemClickListener ?: return
        viewHolder.itemView.setOnClickListener { v ->
            val position = viewHolder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(this, v, position)
            }
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = getDefItemViewType(position)

    protected open fun getDefItemViewType(position: Int): Int = super.getItemViewType(position)

    open fun getItem(position: Int): T = data[position]

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /** Replaces the content with a copy of list (null clears it). */
    open fun setList(list: Collection<T>?) {
        val items = if (list == null) emptyList() else ArrayList(list)
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    open fun setData(index: Int, data: T) {
        if (index >= this.data.size) {
            return
        }
        this.data[index] = data
        notifyItemChanged(index)
    }

    open fun addData(data: T) {
        this.data.add(data)
        notifyItemInserted(this.data.size - 1)
    }

    open fun addData(position: Int, data: T) {
        this.data.add(position, data)
        notifyItemInserted(position)
    }

    open fun addData(newData: Collection<T>) {
        this.data.addAll(newData)
        notifyItemRangeInserted(this.data.size - newData.size, newData.size)
    }

    open fun removeAt(position: Int) {
        if (position >= data.size) {
            return
        }
        data.removeAt(position)
        notifyItemRemoved(position)
    }
}
