/*
 * Checks whether Baidu has a street panorama near a GPS position and hands the answer to
 * PanoResultTask. It shows the loading indicator, converts the coordinates to Baidu's system and
 * queries the fragment's panoramaRequest.
 */
package com.ww.daohang.ui.home;

import android.os.Handler;
import android.os.Looper;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

class PanoLookupTask implements Runnable {
    final HomeFragment fragment;
    final double latitude;
    final double longitude;

    PanoLookupTask(HomeFragment fragment, double latitude, double longitude) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run() {
        fragment.showLoading("提示", "街景加载中..", false);
        LatLng wgs84 = new LatLng(latitude, longitude);

        CoordinateConverter baiduCoordinateConverter = new CoordinateConverter();
        LatLng converted = baiduCoordinateConverter.from(CoordinateConverter.CoordType.GPS)
                .coord(wgs84)
                .convert();
        // getPanoramaInfoByLatLon takes longitude before latitude, and it returns its answer
        // directly on the thread running this task.
        BaiduPanoData baiduPanoData = fragment.panoramaRequest.getPanoramaInfoByLatLon(converted.longitude, converted.latitude);
        System.out.println("---------hasStreetPano:" + baiduPanoData.hasStreetPano());
        // The result is checked 1500 ms later on the main looper, and this task keeps the
        // unconverted coordinates for it.
        new Handler(Looper.getMainLooper()).postDelayed(new PanoResultTask(this, baiduPanoData), 1500);
    }
}
