// Stand-in for the Baidu map SDK's "my location" data (com.baidu.mapapi.map.MyLocationData),
// made with its Builder.
package com.baidu.mapapi.map;

/**
 * Keeps only latitude and longitude, unlike Baidu's, which also carries accuracy, direction and
 * speed.
 */
public final class MyLocationData {
    public final double latitude;
    public final double longitude;

    private MyLocationData(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static final class Builder {
        private double latitude;
        private double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude);
        }
    }
}
