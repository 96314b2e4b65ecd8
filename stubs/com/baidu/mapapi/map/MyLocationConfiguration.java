// Stand-in for the Baidu map SDK's "my location" display settings
// (com.baidu.mapapi.map.MyLocationConfiguration): how the map follows the location, whether it
// shows the heading, and the marker picture (null: the default marker).
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class MyLocationConfiguration {
    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final Bitmap customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, Bitmap customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        /** The map stays where it is. */
        NORMAL,
        /** The map centre follows the location. */
        FOLLOWING,
        /** The map follows the location and turns with the heading. */
        COMPASS
    }
}
