// Stand-in for Huawei HMS Location (not served here): the settings check passes when the device's location service is on (LocationManager.isLocationEnabled), and fails with an Exception otherwise.
package com.huawei.hms.location;

import android.content.Context;
import android.location.LocationManager;
import com.huawei.hmf.tasks.Task;

public class SettingsClient {
    private final Context context;

    SettingsClient(Context context) { this.context = context; }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null && lm.isLocationEnabled()) return Task.forResult(new LocationSettingsResponse());
        return Task.forException(new Exception("location service is off"));
    }
}
