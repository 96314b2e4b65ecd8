// Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map.BaiduMap). Nothing is
// drawn; it keeps the state set on it, and a tap on its TextureMapView reaches the map click
// listener with the map centre (which follows "my location" in the following modes).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class BaiduMap {
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private LatLng center;
    private OnMapClickListener mapClickListener;

    BaiduMap() {
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    /** Shown only while my-location is enabled; in a following mode the centre moves to it. */
    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        if (myLocationEnabled && locationConfiguration != null
                && locationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
            center = new LatLng(data.latitude, data.longitude);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** A tap on the map view: the listener gets the centre. */
    void dispatchClick() {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(center);
        }
    }

    void release() {
        mapClickListener = null;
    }
}
