// Stand-in for Huawei HMS Location (not served here): receiver of requestLocationUpdates.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
