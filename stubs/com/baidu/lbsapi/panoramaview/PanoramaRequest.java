package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

/**
 * Stand-in for the Baidu panorama data service (not served): a point inside mainland China's
 * bounding box has a street panorama, any other has none.
 */
public class PanoramaRequest {

    private static final PanoramaRequest INSTANCE = new PanoramaRequest();

    public static PanoramaRequest getInstance(Context context) {
        return INSTANCE;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        return new BaiduPanoData(latitude >= 18 && latitude <= 54 && longitude >= 73 && longitude <= 135);
    }
}
