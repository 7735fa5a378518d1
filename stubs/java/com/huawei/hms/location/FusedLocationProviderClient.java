// Stand-in for Huawei HMS Location (not served here): the device's location is a setting, the system properties hms.location.city/province/lat/lng (default Shenzhen, Guangdong, 22.54, 114.06); updates deliver it once, on the main thread.
package com.huawei.hms.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.huawei.hmf.tasks.Task;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FusedLocationProviderClient {
    private final Set<LocationCallback> active = new HashSet<>();

    public FusedLocationProviderClient(Context context) {}

    static HWLocation current() {
        HWLocation l = new HWLocation();
        l.setCity(System.getProperty("hms.location.city", "\u6df1\u5733"));
        l.setProvince(System.getProperty("hms.location.province", "\u5e7f\u4e1c\u7701"));
        l.setLatitude(Double.parseDouble(System.getProperty("hms.location.lat", "22.54")));
        l.setLongitude(Double.parseDouble(System.getProperty("hms.location.lng", "114.06")));
        return l;
    }

    public Task<HWLocation> getLastLocationWithAddress(LocationRequest request) { return Task.forResult(current()); }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        synchronized (active) { active.add(callback); }
        // The looper argument is ignored, and a single result is posted to the main looper. HMS
        // keeps delivering results on the given looper until removeLocationUpdates is called.
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (active) { if (!active.remove(callback)) return; }
            callback.onLocationResult(new LocationResult(Collections.singletonList(current())));
        });
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (active) { active.remove(callback); }
        return Task.forResult(null);
    }
}
