package com.ralveria.server.ctslink.bean;

/** A place the user chose from the city list. */
public class CityProvider extends PlaceProvider<WeatherCityBean> {
    public CityProvider(WeatherCityBean data) {
        super(data, data.getName(), false);
    }
}
