package com.ralveria.server.ctslink.bean;

/** A scenic spot. */
public class ScenicProvider implements PlaceProvider {
    private final WeatherScenicBean data;

    public ScenicProvider(WeatherScenicBean data) {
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
    public WeatherScenicBean getData() {
        return data;
    }
}
