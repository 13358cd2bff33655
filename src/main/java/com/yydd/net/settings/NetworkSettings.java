package com.yydd.net.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elnorex.daohang.base.MyApplication;
import com.elnorex.wl.CacheUtils;

/**
 * The network settings (hosts, app ids), kept in SharedPreferences; a missing key answers the
 * caller's default.
 */
public class NetworkSettings {

    private static final NetworkSettings INSTANCE = new NetworkSettings();

    public static NetworkSettings getInstance() {
        return INSTANCE;
    }

    /** Whether a user is signed in (a user name is stored). */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
    }

    public String getString(String key, String defValue) {
        SharedPreferences preferences = MyApplication.getContext()
                .getSharedPreferences("network_settings", Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }
}
