// Stand-in for Huawei HMS Location (not served here): result of a passed settings check.
package com.huawei.hms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {}
}
