// Stand-in for Huawei HMS Location (not served here): request options (stored only).
package com.huawei.hms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private int numUpdates = Integer.MAX_VALUE;
    private boolean needAddress;

    public static LocationRequest create() { return new LocationRequest(); }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }
    public int getPriority() { return priority; }
    public LocationRequest setInterval(long millis) { this.interval = millis; return this; }
    public long getInterval() { return interval; }
    public LocationRequest setNumUpdates(int numUpdates) { this.numUpdates = numUpdates; return this; }
    public int getNumUpdates() { return numUpdates; }
    public LocationRequest setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }
    public boolean getNeedAddress() { return needAddress; }
}
