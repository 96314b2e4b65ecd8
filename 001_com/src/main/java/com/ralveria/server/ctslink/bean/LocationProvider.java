package com.ralveria.server.ctslink.bean;

/** The place where the device was located. */
public class LocationProvider implements PlaceProvider {
    private final WeatherGpsBean data;

    public LocationProvider(WeatherGpsBean data) {
        this.data = data;
    }

    @Override
    public String name() {
        return data.getName();
    }

    @Override
    public boolean isLocated() {
        return true;
    }

    @Override
    public WeatherGpsBean getData() {
        return data;
    }
}
