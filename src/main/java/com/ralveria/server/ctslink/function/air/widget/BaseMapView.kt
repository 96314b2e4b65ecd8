/*
 * Hosts a Baidu TextureMapView, inflated from a layout, as a base for concrete map widgets.
 * Construction runs in a fixed order: find the map, wire click forwarding, then let the subclass
 * enable location. Map and POI clicks go to optional lambdas that can be swapped at any time.
 * Location updates are posted to the view's queue, converted to Baidu coordinates and set on the
 * map. LifecycleView callbacks are passed on to the map so it resumes, pauses and is destroyed
 * with its host.
 */
package com.ralveria.server.ctslink.function.air.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.CoordinateConverter
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.common.base.LifecycleView

abstract class BaseMapView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), LifecycleView {
    var mMap: TextureMapView
    /**
     * Null means clicks of that kind are ignored; the Baidu listener itself stays installed.
     */
    private var mapClickListener: ((LatLng?) -> Unit)? = null
    private var poiClickListener: ((MapPoi?) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_base_map_view, this, true)
        mMap = findViewById(R.id.map_inner)
        initMapClickListener()
        // This runs inside the superclass constructor, before subclass property initializers, so
        // overrides should only touch mMap.
        enableLocation()
    }

    protected abstract fun enableLocation()

    fun setZoomControlsEnabled(enabled: Boolean) = mMap.showZoomControls(enabled)

    // Arguments are (longitude, latitude); the coordinate is converted from COMMON to Baidu's system
    fun postLocationUpdate(longitude: Double, latitude: Double) {
        // Runs through the view's message queue, so callers may be on any thread.
        post {
            // LatLng takes latitude first, the reverse of this method's parameters.
            val latLng = LatLng(latitude, longitude)
            val converter = CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(latLng)
            val bdLatLng = converter.convert()
            val data = MyLocationData.Builder()
                .longitude(bdLatLng.longitude)
                .latitude(bdLatLng.latitude).build()

            // Only the position is set; accuracy and direction are left at their defaults.
            mMap.map.setMyLocationData(data)
        }
    }

    fun setOnMapClickListener(listener: ((LatLng?) -> Unit)?) {
        mapClickListener = listener
    }

    fun setPoiClickListener(listener: ((MapPoi?) -> Unit)?) {
        poiClickListener = listener
    }

    private fun initMapClickListener() {
        // The lambdas are read at click time, so later calls to the setters take effect without
        // re-registering.
        mMap.map.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(point: LatLng?) {
                mapClickListener?.invoke(point)
            }

            override fun onMapPoiClick(poi: MapPoi?) {
                poiClickListener?.invoke(poi)
            }

        })
    }

    override fun onLifecycleResume() {
        super.onLifecycleResume()
        mMap.onResume()
    }

    override fun onLifecyclePause() {
        super.onLifecyclePause()
        mMap.onPause()
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        // After destroy the map should not be used again.
        mMap.onDestroy()
    }

}
