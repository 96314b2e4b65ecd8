// Stand-in for the Baidu map SDK's initializer (com.baidu.mapapi.SDKInitializer). The map
// renderer is not rebuilt, so there is nothing to set up; it records that initialization ran.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private static Context appContext;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }
}
