/*
 * One store location from GET /locations, as Gson reads it and as it travels between screens in a
 * Parcel ("PARCEL_LOCATION"). Written in Java so Kotlin callers can use both location.latLng and
 * location.getLatLng(); the position is kept as two doubles and the LatLng is built on each call.
 */
package com.lanvoto.roforewards.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

/**
 * There are no setters: the fields are filled by Gson through the SerializedName keys, or by the
 * Parcel constructor below. Getters return the stored values, except getLatLng.
 */
public class Location implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("siteId")
    private String siteId;

    @SerializedName("name")
    private String name;

    @SerializedName("street")
    private String street;

    @SerializedName("city")
    private String city;

    @SerializedName("state")
    private String state;

    @SerializedName("zipcode")
    private String zipcode;

    /**
     * When the JSON omits lat or lon, the field stays 0.0, and getLatLng then gives a point at
     * 0,0.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lon")
    private double lon;

    /**
     * When the JSON omits one of these flags, it stays false.
     */
    @SerializedName("hasGas")
    private boolean hasGas;

    @SerializedName("hasDiesel")
    private boolean hasDiesel;

    @SerializedName("hasElectricCharging")
    private boolean hasElectricCharging;

    @SerializedName("hasChicken")
    private boolean hasChicken;

    @SerializedName("hasCarWash")
    private boolean hasCarWash;

    @SerializedName("is24Hours")
    private boolean is24Hours;

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    protected Location(Parcel in) {
        // Adding a field means adding a read here and a write in writeToParcel at the same
        // position. Otherwise every later field reads the wrong bytes.
        id = in.readInt();
        // A null string written by writeString comes back as null here.
        siteId = in.readString();
        name = in.readString();
        street = in.readString();
        city = in.readString();
        state = in.readString();
        zipcode = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        // Any non-zero byte reads as true, though writeToParcel only writes 1 or 0.
        hasGas = in.readByte() != 0;
        hasDiesel = in.readByte() != 0;
        hasElectricCharging = in.readByte() != 0;
        hasChicken = in.readByte() != 0;
        hasCarWash = in.readByte() != 0;
        is24Hours = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(siteId);
        dest.writeString(name);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(zipcode);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        // Each flag takes one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (hasGas ? 1 : 0));
        dest.writeByte((byte) (hasDiesel ? 1 : 0));
        dest.writeByte((byte) (hasElectricCharging ? 1 : 0));
        dest.writeByte((byte) (hasChicken ? 1 : 0));
        dest.writeByte((byte) (hasCarWash ? 1 : 0));
        dest.writeByte((byte) (is24Hours ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Parcel finds this public static field by the name CREATOR when it rebuilds a Location.
     * newArray backs typed arrays of locations.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getName() {
        return name;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    /**
     * A new LatLng is built on each call, so successive calls give equal but distinct objects.
     * LatLng clamps latitude to -90..90 and wraps longitude, so a lon of 190 becomes -170.
     */
    public LatLng getLatLng() {
        return new LatLng(lat, lon);
    }

    /**
     * Kotlin reads getHasGas and the other get-prefixed getters as properties such as hasGas.
     */
    public boolean getHasGas() {
        return hasGas;
    }

    public boolean getHasDiesel() {
        return hasDiesel;
    }

    public boolean getHasElectricCharging() {
        return hasElectricCharging;
    }

    public boolean getHasChicken() {
        return hasChicken;
    }

    public boolean getHasCarWash() {
        return hasCarWash;
    }

    /**
     * Unlike the other flag getters, this one has no get prefix.
     */
    public boolean is24Hours() {
        return is24Hours;
    }
}
