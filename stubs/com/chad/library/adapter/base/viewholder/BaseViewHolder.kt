// Stands in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library.adapter.base.viewholder.BaseViewHolder).
package com.chad.library.adapter.base.viewholder

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of one list row; looks child views up by id once and keeps them for later binds.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val views = SparseArray<View>()

    /** The child view with this id; a row without it is a layout error. */
    open fun <T : View> getView(viewId: Int): T {
        return getViewOrNull(viewId) ?: throw IllegalStateException("No view found with id $viewId")
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T : View> getViewOrNull(viewId: Int): T? {
        val cached = views.get(viewId)
        if (cached != null) {
            return cached as T
        }
        val found = itemView.findViewById<T>(viewId)
        if (found != null) {
            views.put(viewId, found)
        }
        return found
    }

    open fun setText(viewId: Int, value: CharSequence?): BaseViewHolder {
        getView<TextView>(viewId).text = value
        return this
    }
}
