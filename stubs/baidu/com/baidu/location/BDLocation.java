/*
 * A stand-in of Baidu location's BDLocation, for the Baidu location SDK is not served to this
 * build: a position of the device's LocationManager. There is no reverse geocoding here, so the
 * address parts are null.
 */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeCacheLocation = 65;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeOffLineLocationNetworkFail = 68;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final Location location;

    /** location is null when the device knows no position (TypeCriteriaException). */
    BDLocation(int locType, Location location) {
        this.locType = locType;
        this.location = location;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return location == null ? "no known position of the device" : "position from " + location.getProvider();
    }

    /**
     * With no known position this stub gives 0, unlike Baidu's SDK, which gives 4.9E-324 on a
     * failed fix.
     */
    public double getLatitude() {
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    public float getSpeed() {
        return location == null ? 0 : location.getSpeed();
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }

    public String getAddrStr() {
        return null;
    }
}
