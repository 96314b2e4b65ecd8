package com.ralveria.server.ctslink.function.air

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.AirDescribeItemBinding

/**
 * The AQI scale: one row per level with its badge, its value range and what it means.
 */
class AqiDescribeAdapter : RecyclerView.Adapter<AqiDescribeAdapter.LevelHolder>() {
    private val levels = WeatherIconMapper.AqiLevel.values()

    override fun getItemCount() = levels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelHolder =
        LevelHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.adapter_air_describe_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: LevelHolder, position: Int) {
        val level = levels[position]
        // A band starts one above the previous band's top; the last band has no top.
        val low = if (position == 0) 0 else levels[position - 1].max + 1
        with(holder.binding) {
            tvRange.text = if (level.max == Int.MAX_VALUE) "${low}以上" else "$low-${level.max}"
            tvLevel.text = level.levelText
            tvLevel.setTextColor(level.textColor)
            tvLevel.setBackgroundResource(level.bgResId)
            tvDescription.text = level.description
        }
    }

    class LevelHolder(val binding: AirDescribeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
