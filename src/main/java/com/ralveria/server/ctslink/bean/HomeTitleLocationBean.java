/*
 * Describes a home-page place of one of three kinds (located, city or scenic spot), built only
 * through the fromGps, fromCity and fromScenic factories. Each factory wraps its bean in the
 * matching provider and copies coordinates, city code and name out of it. Equality and parceling
 * rest on the kind plus the provider's bean alone. Scenic spots also share a process-wide table of
 * latest data: once updateScenic has recorded a spot, every fromScenic call for that id uses the
 * recorded bean instead of the one passed in.
 */
package com.ralveria.server.ctslink.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One place shown by the home pages: a located place, a chosen city or a scenic spot. Its
 * provider keeps the source bean; a located place has no city code, so its weather comes from the
 * nearest city.
 */
public class HomeTitleLocationBean implements Parcelable {
    /**
     * These kind codes are written to the parcel and read back by CREATOR to pick the factory.
     */
    private static final int TYPE_GPS = 1;
    private static final int TYPE_CITY = 2;
    private static final int TYPE_SCENIC = 3;

    /** The latest data of each scenic spot, by its id. */
    private static final Map<String, WeatherScenicBean> SCENICS = new ConcurrentHashMap<>();

    private final int type;
    private final PlaceProvider<?> provider;
    private final double longitude;
    private final double latitude;
    private final String cityCode;
    private final String cityName;

    private HomeTitleLocationBean(int type, PlaceProvider<?> provider, double longitude, double latitude,
                                  String cityCode, String cityName) {
        this.type = type;
        this.provider = provider;
        this.longitude = longitude;
        this.latitude = latitude;
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public static HomeTitleLocationBean fromGps(WeatherGpsBean gps) {
        // A located place gets a null city code; its name is the Geocoder name carried by the
        // bean.
        return new HomeTitleLocationBean(TYPE_GPS, new LocationProvider(gps), gps.getLongitude(),
                gps.getLatitude(), null, gps.getName());
    }

    public static HomeTitleLocationBean fromCity(WeatherCityBean city) {
        return new HomeTitleLocationBean(TYPE_CITY, new CityProvider(city), city.getLongitude(),
                city.getLatitude(), city.getCode(), city.getName());
    }

    /** A spot recorded through updateScenic is made from its latest data. */
    public static HomeTitleLocationBean fromScenic(WeatherScenicBean scenic) {
        // If spot "s1" was recorded through updateScenic, fromScenic of any bean with id "s1" uses
        // the recorded bean's name, coordinates and city code.
        WeatherScenicBean latest = SCENICS.get(scenic.getId());
        WeatherScenicBean data = latest != null ? latest : scenic;
        return new HomeTitleLocationBean(TYPE_SCENIC, new ScenicProvider(data), data.getLongitude(),
                data.getLatitude(), data.getCityCode(), data.getName());
    }

    public static void updateScenic(WeatherScenicBean scenic) {
        // Entries are only added or replaced, one per id; a later call with the same id overwrites
        // the earlier bean.
        SCENICS.put(scenic.getId(), scenic);
    }

    public PlaceProvider<?> getProvider() {
        return provider;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /** The weather city code; null for a located place. */
    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public boolean isGps() {
        return type == TYPE_GPS;
    }

    public boolean isCity() {
        return type == TYPE_CITY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeTitleLocationBean)) return false;
        HomeTitleLocationBean other = (HomeTitleLocationBean) o;
        // Two instances are equal when they are of the same kind and their source beans are equal;
        // coordinates and names follow from the bean, so they are not compared.
        return type == other.type && provider.getData().equals(other.provider.getData());
    }

    @Override
    public int hashCode() {
        // Hashes the same two parts that equals compares, keeping the two consistent.
        return Objects.hash(type, provider.getData());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        // Only the kind and the bean's JSON are written; coordinates, code and name are rebuilt by
        // the factories on reading.
        dest.writeString(new Gson().toJson(provider.getData()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeTitleLocationBean> CREATOR = new Creator<HomeTitleLocationBean>() {
        @Override
        public HomeTitleLocationBean createFromParcel(Parcel in) {
            int type = in.readInt();
            String json = in.readString();
            Gson gson = new Gson();
            // Any code other than GPS or city is read as a scenic spot.
            switch (type) {
                case TYPE_GPS:
                    return fromGps(gson.fromJson(json, WeatherGpsBean.class));
                case TYPE_CITY:
                    return fromCity(gson.fromJson(json, WeatherCityBean.class));
                default:
                    // Going through fromScenic means a spot recorded in this process comes back
                    // with its latest data, not the parceled copy.
                    return fromScenic(gson.fromJson(json, WeatherScenicBean.class));
            }
        }

        @Override
        public HomeTitleLocationBean[] newArray(int size) {
            return new HomeTitleLocationBean[size];
        }
    };
}
