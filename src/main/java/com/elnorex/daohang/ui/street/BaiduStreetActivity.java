package com.elnorex.daohang.ui.street;

import android.content.Context;

import com.elnorex.daohang.util.Constant;

/** The Baidu street view page. */
public class BaiduStreetActivity extends GoogleStreetActivity {

    /** flag: the url is a street page of its own (every caller passes true). */
    public static void startMe(Context context, String url, String title, boolean flag) {
        context.startActivity(intent(context, BaiduStreetActivity.class, url, title));
    }

    public static void start(Context context, double latitude, double longitude) {
        startMe(context, Constant.getBaiduStreetUrl(latitude, longitude), "百度街景", true);
    }
}
