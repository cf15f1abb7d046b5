/*
 * Holds one address with province, city, street text, description and coordinates. It can be built
 * empty, copied from another Address, or taken from a MapAddress. Parcel transport goes through
 * JSON: writeToParcel writes one JSON string, and CREATOR parses that string back. The parcel form
 * therefore follows whatever JSONUtils serialises, not a field-by-field write.
 */
package com.qualedex.application.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualedex.application.map.MapAddress;
import com.qualedex.component.utils.JSONUtils;

/**
 * A located or cached address; it travels in Intents (Parcelable) and is kept as JSON.
 */
public class Address implements Parcelable {

    private String province;
    private String city;
    private String address;
    private String desc;
    private double latitude;
    private double longitude;

    public Address() {
    }

    public Address(Address address) {
        // Copy constructor that shares the logic of clone; a null argument throws when clone reads
        // its fields.
        clone(address);
    }

    /**
     * Copies only the fields both types share, so the MapAddress county and additionaladdress are
     * dropped.
     */
    public Address(MapAddress address) {
        province = address.getProvince();
        city = address.getCity();
        this.address = address.getAddress();
        desc = address.getDesc();
        latitude = address.getLatitude();
        longitude = address.getLongitude();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            // Reads exactly the one string that writeToParcel wrote, so both sides depend on the
            // same JSON form of the fields.
            return JSONUtils.parseObject(in.readString(), Address.class);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Overwrites every field of this object with the other's values. It is an overload that
     * returns nothing, not Object.clone.
     */
    public void clone(Address address) {
        province = address.province;
        city = address.city;
        this.address = address.address;
        desc = address.desc;
        latitude = address.latitude;
        longitude = address.longitude;
    }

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The address travels in a Bundle or an Intent as its JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSONUtils.toJSONString(this));
    }
}
