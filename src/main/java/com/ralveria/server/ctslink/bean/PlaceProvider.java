package com.ralveria.server.ctslink.bean;

/**
 * Where a home page's place comes from: its display name, whether it is the located place, and
 * the source bean (saved as JSON by WeatherUtil).
 */
public abstract class PlaceProvider<T> {
    private final T data;
    private final String name;
    private final boolean located;

    protected PlaceProvider(T data, String name, boolean located) {
        this.data = data;
        this.name = name;
        this.located = located;
    }

    public String name() {
        return name;
    }

    public boolean isLocated() {
        return located;
    }

    public T getData() {
        return data;
    }
}
