// Stand-in for Huawei HMS Location (not served here): a location with its address (city/province).
package com.huawei.hms.location;

public class HWLocation {
    private double latitude, longitude;
    private String city, province;

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }

    @Override
    public String toString() { return "HWLocation{" + latitude + "," + longitude + " " + province + " " + city + "}"; }
}
