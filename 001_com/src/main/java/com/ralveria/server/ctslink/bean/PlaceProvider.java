package com.ralveria.server.ctslink.bean;

/**
 * Where a home page's place comes from: its display name, whether it is the located place, and
 * the source bean (saved as JSON by WeatherUtil).
 */
public interface PlaceProvider {
    String name();

    boolean isLocated();

    Object getData();
}
