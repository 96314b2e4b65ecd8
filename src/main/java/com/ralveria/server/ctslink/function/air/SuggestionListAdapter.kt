/*
 * Keeps its own copy of the suggestions and lists them as rows of icon, level and name. A tap
 * reports the suggestion at the row's position at tap time, not the one bound, so a row rebound
 * after updateSuggestions reports the fresh entry.
 */
package com.ralveria.server.ctslink.function.air

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.AirMainSuggestItemBinding
import nano.Weather.LMLiveSuggestionEntity

/** The air page's life suggestions: icon, level and name; a tap hands the suggestion to click. */
class SuggestionListAdapter(private val click: (LMLiveSuggestionEntity) -> Unit) :
    RecyclerView.Adapter<SuggestionListAdapter.SuggestionHolder>() {
    private val items = mutableListOf<LMLiveSuggestionEntity>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateSuggestions(data: List<LMLiveSuggestionEntity>) {
        // The entries are copied in, so later changes to the caller's list show only after the
        // next call; an empty list clears every row.
        items.clear()
        items.addAll(data)
        // Every row is redrawn, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionHolder =
        SuggestionHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.adapter_air_main_fragment_suggest_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: SuggestionHolder, position: Int) {
        val entity = items[position]
        with(holder.binding) {
            ivIcon.setImageResource(WeatherIconMapper.getSuggestionIcon(entity))
            tvLevel.text = entity.level
            tvName.text = entity.name
            root.setOnClickListener {
                // The position is read on tap rather than captured at bind, so a row that has
                // moved still reports its own suggestion; NO_POSITION (a row being removed) does
                // nothing.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) click(items[pos])
            }
        }
    }

    class SuggestionHolder(val binding: AirMainSuggestItemBinding) : RecyclerView.ViewHolder(binding.root)
}
