package com.elnorex.daohang.ui.map.interacter;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnorex.daohang.base.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** Cached city and city code, and the search history (newest first, no repeats). */
public class CacheConfig {

    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences("cache_config", Context.MODE_PRIVATE);
    }

    /** The city searches go to; 北京 until a location fix stores one. */
    public static String getCity2() {
        return preferences().getString("city2", "北京");
    }

    public static void setCity2(String city) {
        preferences().edit().putString("city2", city).apply();
    }

    public static void setCityCode(String cityCode) {
        preferences().edit().putString("city_code", cityCode).apply();
    }

    public static List<String> getSearchHistoryKeyword() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences().getString("search_history", "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Stores the list as it is; null clears the history. */
    public static void setSearchHistoryKeyword(List<String> list) {
        if (list == null) {
            preferences().edit().remove("search_history").apply();
        } else {
            preferences().edit().putString("search_history", new JSONArray(list).toString()).apply();
        }
    }

    /** Puts the keyword first, dropping an earlier copy; an empty keyword is not kept. */
    public static void addSearchHistoryKeyword(String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return;
        }
        List<String> list = getSearchHistoryKeyword();
        list.remove(keyword);
        list.add(0, keyword);
        setSearchHistoryKeyword(list);
    }

    public static void deleteSearchHistoryKeyword(String keyword) {
        List<String> list = getSearchHistoryKeyword();
        list.remove(keyword);
        setSearchHistoryKeyword(list);
    }
}
