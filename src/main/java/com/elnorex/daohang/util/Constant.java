package com.elnorex.daohang.util;

import android.net.Uri;

import com.yydd.net.settings.NetworkSettings;

/**
 * URL builders. The place API and the backend answer on the api_host setting; the street pages
 * are the map providers' own.
 */
public class Constant {

    public static String getApiHost() {
        return NetworkSettings.getInstance().getString("api_host", "http://localhost:8765/");
    }

    public static String getHomeUrl() {
        return "http://localhost:9997/index.html";
    }

    /** The place API's suggestion search; location "lat,lng" with radius (metres) limits it to an area. */
    public static String getPlaceSearchUrl(String keyword, String region, String location, int radius, int page, int pageSize) {
        Uri.Builder builder = Uri.parse(getApiHost() + "place/v2/suggestion").buildUpon()
                .appendQueryParameter("query", keyword)
                .appendQueryParameter("region", region);
        if (location != null) {
            builder.appendQueryParameter("location", location)
                    .appendQueryParameter("radius", String.valueOf(radius));
        }
        return builder.appendQueryParameter("page_num", String.valueOf(page))
                .appendQueryParameter("page_size", String.valueOf(pageSize))
                .build().toString();
    }

    /** Places all over the world. */
    public static String getBaiduSearchUrl(String keyword) {
        return getPlaceSearchUrl(keyword, "全球", null, 0, 0, 20);
    }

    /** Places in China, page counted from 0. */
    public static String getBaiduDomesticSearchUrl(String keyword, String page) {
        return getPlaceSearchUrl(keyword, "全国", null, 0, Integer.parseInt(page), 20);
    }

    public static String getBaiduStreetUrl(double latitude, double longitude) {
        return "https://map.baidu.com/?panotype=street&latlng=" + latitude + "," + longitude;
    }

    public static String getGoogleStreetUrl(double latitude, double longitude, String panoId) {
        String url = "https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=" + latitude + "," + longitude;
        if (panoId != null && !panoId.isEmpty()) {
            url += "&pano=" + panoId;
        }
        return url;
    }
}
