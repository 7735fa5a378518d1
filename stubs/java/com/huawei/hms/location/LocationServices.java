// Stand-in for Huawei HMS Location (not served here): factories of the location and settings clients.
package com.huawei.hms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static SettingsClient getSettingsClient(Context context) { return new SettingsClient(context); }
}
