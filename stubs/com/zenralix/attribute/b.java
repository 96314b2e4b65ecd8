// Stand-in for the maker's attribution SDK (com.zenralix.attribute.b; the name is the SDK's own).
// a gives the install channel: the application's manifest meta-data "CHANNEL", null without one.
package com.zenralix.attribute;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class b {
    private b() {
    }

    public static String a(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object channel = metaData != null ? metaData.get("CHANNEL") : null;
            return channel != null ? String.valueOf(channel) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
