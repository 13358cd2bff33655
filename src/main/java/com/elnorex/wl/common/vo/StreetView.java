package com.elnorex.wl.common.vo;

/** A street with a street view. */
public class StreetView {
    private String title;
    private double latitude;
    private double longitude;
}
