package com.elnorex.wl.common.vo;

/** A place found by the street search. */
public class LocationInfo {
    public String name;
    public String address;
    public double lat;
    public double lng;
}
