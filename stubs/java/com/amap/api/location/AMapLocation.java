// Stand-in for the AMap location SDK (a device; replaces com.amap.api:location): one fix, or a failure with its error code.
package com.amap.api.location;

/**
 * Unlike the SDK's AMapLocation, which extends android.location.Location, this is a plain value
 * object that only its own package can build.
 */
public class AMapLocation {

    private final int errorCode;

    private final String errorInfo;

    private final double latitude;

    private final double longitude;

    private final String city;

    private final String cityCode;

    private final String district;

    private final String address;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city,
                 String cityCode, String district, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }
}
