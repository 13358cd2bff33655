package com.yydd.net.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnorex.daohang.base.MyApplication;

/**
 * The network settings (hosts, app ids), kept in SharedPreferences; a missing key answers the
 * caller's default.
 */
public class NetworkSettings {

    private static final NetworkSettings INSTANCE = new NetworkSettings();

    public static NetworkSettings getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defValue) {
        SharedPreferences preferences = MyApplication.getContext()
                .getSharedPreferences("network_settings", Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }
}
