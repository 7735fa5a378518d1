// Stand-in for Huawei HMS Location (not served here): locations delivered to a LocationCallback.
package com.huawei.hms.location;

import android.location.Location;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationResult {
    private final List<HWLocation> locations;

    public LocationResult(List<HWLocation> locations) { this.locations = Collections.unmodifiableList(new ArrayList<>(locations)); }

    public List<HWLocation> getHWLocationList() { return locations; }

    public HWLocation getLastHWLocation() { return locations.isEmpty() ? null : locations.get(locations.size() - 1); }

    public List<Location> getLocations() {
        List<Location> out = new ArrayList<>();
        for (HWLocation h : locations) {
            Location l = new Location("fused");
            l.setLatitude(h.getLatitude());
            l.setLongitude(h.getLongitude());
            // The time is the moment getLocations is called, not the time of a fix, unlike HMS,
            // whose Location objects carry the time of their fix.
            l.setTime(System.currentTimeMillis());
            out.add(l);
        }
        return out;
    }

    public Location getLastLocation() {
        List<Location> all = getLocations();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
