package com.baidu.lbsapi.model;

/** Stand-in for the Baidu SDK's panorama answer. */
public class BaiduPanoData {

    private final boolean streetPano;

    public BaiduPanoData(boolean streetPano) {
        this.streetPano = streetPano;
    }

    public boolean hasStreetPano() {
        return streetPano;
    }
}
