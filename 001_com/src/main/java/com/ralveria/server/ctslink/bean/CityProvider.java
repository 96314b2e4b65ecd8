package com.ralveria.server.ctslink.bean;

/** A place the user chose from the city list. */
public class CityProvider implements PlaceProvider {
    private final WeatherCityBean data;

    public CityProvider(WeatherCityBean data) {
        this.data = data;
    }

    @Override
    public String name() {
        return data.getName();
    }

    @Override
    public boolean isLocated() {
        return false;
    }

    @Override
    public WeatherCityBean getData() {
        return data;
    }
}
