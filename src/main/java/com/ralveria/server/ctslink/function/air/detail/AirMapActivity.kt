package com.ralveria.server.ctslink.function.air.detail

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralveria.server.ctslink.R
import com.ralveria.server.ctslink.function.air.StationDistanceBean
import com.ralveria.server.ctslink.function.air.content.StationDistanceAdapter
import com.ralveria.server.ctslink.function.main.TitledActivity
import databinding.AirMapBinding

/**
 * The map (stand-in) at the place the air page shows, above all its monitoring stations with
 * their distance (km) and AQI.
 */
class AirMapActivity : TitledActivity<AirMapBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_air_map

    override fun getTitleRes(): Int = R.string.screen_title_air_map

    override fun initView() {
        super.initView()
        val latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0.0)
        val longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0.0)
        binding.mapView.postLocationUpdate(longitude, latitude)

        val adapter = StationDistanceAdapter()
        binding.rvStations.layoutManager = LinearLayoutManager(this)
        binding.rvStations.adapter = adapter
        adapter.setList(pendingStations)
    }

    // The map view follows this screen's lifecycle.
    override fun onResume() {
        super.onResume()
        binding.mapView.onLifecycleResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onLifecyclePause()
    }

    override fun onDestroy() {
        binding.mapView.onLifecycleDestroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_LATITUDE = "extra_latitude"
        private const val EXTRA_LONGITUDE = "extra_longitude"

        /**
         * The stations hold the weather data's entities, which are not parcelable, so they are
         * handed over in memory; the place goes in the intent.
         */
        private var pendingStations: List<StationDistanceBean> = emptyList()

        fun start(context: Context, stations: List<StationDistanceBean>, latitude: Double, longitude: Double) {
            pendingStations = stations.toList()
            val intent = Intent(context, AirMapActivity::class.java)
            intent.putExtra(EXTRA_LATITUDE, latitude)
            intent.putExtra(EXTRA_LONGITUDE, longitude)
            context.startActivity(intent)
        }
    }
}
