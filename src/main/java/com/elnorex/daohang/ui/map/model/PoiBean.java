/*
 * Carries one place between screens as a Parcelable: name, address, city, coordinates, altitude
 * and a world flag. A Parcel holds no field names, so the Parcel constructor must read the fields
 * in exactly the order and types that writeToParcel writes them. Android rebuilds the object
 * through CREATOR. Adding a field means adding it at the same position in both places.
 */
package com.elnorex.daohang.ui.map.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place: a search result, a chosen point or the device's own location.
 */
public class PoiBean implements Parcelable {
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * SearchAPI.fetch sets this to the world flag of the search that found the place.
     */
    private boolean world;

    public PoiBean() {
    }

    protected PoiBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        world = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by name to unparcel a PoiBean. newArray gives a typed
     * array for parcelled lists.
     */
    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeByte((byte) (world ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * City is written into the parcel like the other fields, so it survives a trip between
     * screens.
     */
    public void setCity(String city) {
        this.city = city;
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

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public boolean isWorld() {
        return world;
    }

    public void setWorld(boolean world) {
        this.world = world;
    }
}
