package com.ralveria.server.ctslink.bean;

/** The place where the device was located. */
public class LocationProvider extends PlaceProvider<WeatherGpsBean> {
    public LocationProvider(WeatherGpsBean data) {
        super(data, data.getName(), true);
    }
}
