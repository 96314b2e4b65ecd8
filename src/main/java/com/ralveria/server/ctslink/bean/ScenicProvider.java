/*
 * Wraps a scenic spot bean as a provider named after the spot and never marked as located.
 */
package com.ralveria.server.ctslink.bean;

/** A scenic spot. */
public class ScenicProvider extends PlaceProvider<WeatherScenicBean> {
    public ScenicProvider(WeatherScenicBean data) {
        super(data, data.getName(), false);
    }
}
