/*
 * Shows life-index suggestions in a three-column grid inside a card. onFinishInflate creates the
 * adapter and the grid. setDisplayDataInfo and setAdapterListener then act on that adapter, and
 * both do nothing once onDetachedFromWindow has cleared it.
 */
package com.ralveria.server.ctslink.function.home.widget

import app.weather.adapter.LifeIndexAdapter
import app.weather.adapter.LifeIndexAdapterListener
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.util.WeatherIconMapper
import databinding.WeatherLifeIndexViewBinding
import decoration.GridSpacingDecoration
import nano.Weather.LMLiveSuggestionEntity

class WeatherLifeIndexDisplay(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: WeatherLifeIndexViewBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_weather_life_index_layout,
            this,
            true
        )
    private var lifeAdapter: LifeIndexAdapter? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifeAdapter = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        lifeAdapter = LifeIndexAdapter(context)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = lifeAdapter
        // Adds a grid spacing decoration with a width argument of 1 and a fixed color.
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(1, Color.parseColor("#0FFFFFFF"))
        )
        binding.recyclerView.isFocusable = false
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    fun setDisplayDataInfo(dataInfo: Array<LMLiveSuggestionEntity>) {
        // An empty array returns early and leaves the items shown before in place.
        if (dataInfo.isEmpty()) return
        val values: List<LMLiveSuggestionEntity> = dataInfo.toList()
        // The list is passed to WeatherIconMapper.cache before the adapter receives it.
        WeatherIconMapper.cache(values)
        lifeAdapter?.setData(values)
    }

    fun stopScroll() {
        binding.recyclerView.stopScroll()
    }

    fun setAdapterListener(adapterListener: LifeIndexAdapterListener) {
        // Has no effect if called before onFinishInflate or after detach, since lifeAdapter is
        // null then.
        lifeAdapter?.setListener(adapterListener)
    }

    companion object
}
