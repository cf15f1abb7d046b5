/*
 * Plain mutable holder for one map address: province, city, county, street text, extra detail, a
 * description and coordinates. Every field has a getter and setter, and no value is checked or
 * normalised.
 */
package com.qualedex.application.map;

/**
 * An address on the map: a location fix, or one of a merchant's addresses {address, latitude, longitude, desc}.
 */
public class MapAddress {

    private String province;
    private String city;
    /**
     * county and additionaladdress are not carried into Address by its MapAddress constructor,
     * which copies only province, city, address, desc and the coordinates.
     */
    private String county;
    private String address;
    private String additionaladdress;
    private String desc;
    /**
     * Coordinates are plain doubles that default to 0 when never set, which cannot be told apart
     * from a real 0.
     */
    private double latitude;
    private double longitude;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdditionaladdress() {
        return additionaladdress;
    }

    public void setAdditionaladdress(String additionaladdress) {
        this.additionaladdress = additionaladdress;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
