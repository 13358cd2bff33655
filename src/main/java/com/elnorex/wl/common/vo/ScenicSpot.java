package com.elnorex.wl.common.vo;

/** A scenic spot with a street view; a VIP spot is for paying users. */
public class ScenicSpot {
    private String title;
    private boolean vip;
    private OpenTypeEnum openType;
    private double latitude;
    private double longitude;
    private String panoId;
    private String url;

    public String getTitle() {
        return title;
    }

    public boolean isVip() {
        return vip;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPanoId() {
        return panoId;
    }

    public String getUrl() {
        return url;
    }
}
