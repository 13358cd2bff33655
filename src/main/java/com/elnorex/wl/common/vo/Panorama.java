/*
 * Read-only data for one panorama; Gson fills it from the backend's JSON, since the class has no
 * setters.
 */
package com.elnorex.wl.common.vo;

/** A VR panorama: a Google street view point. */
public class Panorama {
    private String title;
    private double latitude;
    private double longitude;
    /**
     * Can be passed to Constant.getGoogleStreetUrl, which adds it only when it is neither null nor
     * empty.
     */
    private String panoId;

    public String getTitle() {
        return title;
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
}
