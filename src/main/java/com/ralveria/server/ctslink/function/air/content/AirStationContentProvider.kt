/*
 * Renders the nearby-stations section: a map at the stored coordinates and an inner list that
 * starts with the first three stations and can be unfolded to show the rest. Fold state for each
 * station list lives in a CacheNode looked up by that list, and one inner StationDistanceAdapter
 * is shared by every holder this provider binds. A footer click toggles the fold, edits the inner
 * adapter's rows directly, then redraws the footer text and icon.
 */
package com.ralveria.server.ctslink.function.air.content

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.air.StationDistanceBean
import com.ralveria.server.ctslink.function.air.detail.AirMapActivity
import analytics.Analytics
import databinding.AirContentDistanceBinding
import ui.ViewUtil

class AirStationContentProvider : BaseAirProvider<List<StationDistanceBean>, AirContentDistanceBinding>() {

    /**
     * Keyed by the station list itself, so lists with equal contents share one node and its fold
     * state.
     */
    private val cache = mutableMapOf<List<StationDistanceBean>, CacheNode>()

    /**
     * hide holds the stations past the first three; isSetNewInstance records that the first three
     * were already given to the inner adapter.
     */
    data class CacheNode(
        val source: List<StationDistanceBean>,
        val hide: List<StationDistanceBean>,
        var isUnfold: Boolean = false,
        var isSetNewInstance: Boolean = false,
    )

    private val stationAdapter = StationDistanceAdapter()
    private val handler = Handler(Looper.getMainLooper())

    private var recyclerView: RecyclerView? = null
    /**
     * These stay 0.0 until setLatLng is called; each bind reads them for the map position and the
     * map click.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0

    init {
        addChildClickViewIds(R.id.ll_fold)
    }

    override val itemViewType: Int = AirContentAdapter.Type.STATION.ordinal

    override val layoutId: Int = R.layout.adapter_air_content_distance

    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(holder, viewType)
        getBinding(holder).list.adapter = stationAdapter
    }

    override fun bindItem(
        holder: BaseViewHolder,
        entity: AirContentAdapter.ContainerEntity,
        data: List<StationDistanceBean>
    ) {
        val node = getCacheNode(data)
        val binding = getBinding(holder)
        val map = binding.map

        map.postLocationUpdate(longitude, latitude)

        // Only the first bind of a list sets the inner rows; later rebinds leave them as the fold
        // toggle left them. Example: with 5 stations, indices 0 to 2 are shown and 3 and 4 wait in
        // hide.
        if (!node.isSetNewInstance) {
            stationAdapter.setList(
                data.subList(0, minOf(3, data.size)).toList()
            )
            binding.list.isFocusable = false
            node.isSetNewInstance = true
        }

        refreshFooter(holder, data)

        map.setOnMapClickListener {
            AirMapActivity.start(context, data, latitude, longitude)
        }
    }

    fun getCacheNode(data: List<StationDistanceBean>): CacheNode {
        if (cache.containsKey(data)) {
            return cache[data]!!
        }

        // Lists of three or fewer have nothing to hide, so the footer stays hidden and the fold
        // has no rows to move.
        val hide = if (data.size <= 3) {
            mutableListOf<StationDistanceBean>()
        } else {
            data.subList(3, data.size)
        }
        val node = CacheNode(data, hide)
        cache[data] = node
        return node
    }

    private fun refreshFooter(holder: BaseViewHolder, data: List<StationDistanceBean>) {
        val binding = getBinding(holder)
        val node = getCacheNode(data)

        if (data.size <= 3) {
            ViewUtil.hide(binding.llBottom)
        } else {
            ViewUtil.show(binding.llBottom)
            if (node.isUnfold) {
                binding.expandTv.setText(R.string.click_to_fold)
                binding.expandIv.setImageResource(R.drawable.icon_expand)
            } else {
                binding.expandTv.setText(R.string.click_to_expand)
                binding.expandIv.setImageResource(R.drawable.icon_fold)
            }
        }
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: AirContentAdapter.ContainerEntity,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        // R.id.ll_fold is the footer id passed to addChildClickViewIds() in init.
        if (view.id == R.id.ll_fold) {
            toggleFold(holder, data)
        }
    }

    private fun toggleFold(holder: BaseViewHolder, entity: AirContentAdapter.ContainerEntity) {
        val node = getCacheNode(entity.data as MutableList<StationDistanceBean>)
        val oldStatus = node.isUnfold

        if (oldStatus) {
            // 隐藏
            val removeSize = node.hide.size
            // Unfolded rows were appended after the first three, so they sit at the tail: with 5
            // rows and 2 hidden, the removed range starts at 3.
            val start = stationAdapter.itemCount - removeSize
            stationAdapter.data.removeAll(node.hide)
            stationAdapter.notifyItemRangeRemoved(start, removeSize)
        } else {
            // 展开
            Analytics.logEvent("event_all_site_click")

            // Appends the hidden stations after the first three, which is the tail that folding
            // removes again.
            stationAdapter.addData(node.hide)
            scheduleScrollToBottom()
        }

        // The flag flips only after the rows change, and the footer is then redrawn from the new
        // state.
        node.isUnfold = !oldStatus
        refreshFooter(holder, node.source)
    }

    private fun scheduleScrollToBottom() {
        // Skipped unless setRecyclerView was given a list that uses a LinearLayoutManager.
        recyclerView?.takeIf { recyclerView?.layoutManager is LinearLayoutManager }?.run {
            handler.postDelayed({
                // Scrolling by Int.MAX_VALUE moves the list as far down as it allows; it runs 10
                // ms later on the main thread, not inside the click.
                recyclerView!!.smoothScrollBy(0, Int.MAX_VALUE)
            }, 10)
        }
    }

    fun setLatLng(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    companion object
}
