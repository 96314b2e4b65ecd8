/*
 * Binds each ToolItem into one row of the tool list: getLayoutId names the row layout, and convert
 * copies the item's icon, title, subtitle and description resource IDs into that row's binding
 * views.
 */
package com.ralveria.server.ctslink.function.tool

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import adapter.BaseBindingAdapter
import databinding.ToolManagerItemBinding

class ToolAdapter : BaseBindingAdapter<ToolItem, ToolManagerItemBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.adapter_tool_manager_item

    }

    override fun convert(holder: BaseViewHolder, item: ToolItem, binding: ToolManagerItemBinding) {
        binding.icon.setImageResource(item.iconRes)
        binding.title.setText(item.titleRes)
        binding.subtitle.setText(item.subtitleRes)

        binding.description.setText(item.descriptionRes)

    }
}
