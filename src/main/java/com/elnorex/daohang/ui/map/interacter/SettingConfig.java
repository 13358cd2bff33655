/*
 * Saves the user's nearby-search choice as search_nearby in the private setting_config
 * preferences, written in the background by apply.
 */
package com.elnorex.daohang.ui.map.interacter;

import android.content.Context;

import com.elnorex.daohang.base.MyApplication;

/** The user's search settings. */
public class SettingConfig {

    public static void setSearchNearby(boolean nearby) {
        MyApplication.getContext().getSharedPreferences("setting_config", Context.MODE_PRIVATE)
                .edit().putBoolean("search_nearby", nearby).apply();
    }
}
