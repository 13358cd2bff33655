package com.elnorex.daohang.ui.map.interacter;

import android.content.Context;

import com.elnorex.daohang.event.SearchBaiduPoiEvent;
import com.elnorex.daohang.ui.map.listener.OnSearchResultListener;
import com.elnorex.daohang.ui.map.model.PoiBean;
import com.elnorex.daohang.util.Constant;
import com.elnorex.daohang.util.HttpManager;
import com.elnorex.wl.AppExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Place search over the place API, 20 places a page (pages counted from 1 here, from 0 by the
 * API). City and nearby searches answer the listener on the main thread; a world search posts its
 * event.
 */
public class SearchAPI {

    public static final int PAGE_SIZE = 20;
    /** Metres around the centre of a nearby search. */
    static final int NEARBY_RADIUS = 5000;

    public SearchAPI(Context context) {
    }

    /** A typed-in point needs no server: it is opened at once. */
    public void searchLatLng(double lat, double lng, int zoom, OnSearchResultListener listener) {
        PoiBean poi = new PoiBean();
        poi.setLatitude(lat);
        poi.setLongitude(lng);
        poi.setName(lat + "," + lng);
        listener.setPoiEnd(poi);
    }

    public void searchByCity(String keyword, String city, int page, OnSearchResultListener listener) {
        search(Constant.getPlaceSearchUrl(keyword, city, null, 0, page - 1, PAGE_SIZE), false, listener);
    }

    public void searchByNear(PoiBean center, String keyword, int page, OnSearchResultListener listener) {
        String location = center.getLatitude() + "," + center.getLongitude();
        search(Constant.getPlaceSearchUrl(keyword, "全球", location, NEARBY_RADIUS, page - 1, PAGE_SIZE), false, listener);
    }

    /** Searches the whole world (or China when world is false) and posts the event. */
    public void searchBaiduWorldApi(boolean world, String keyword, String page, SearchBaiduPoiEvent event) {
        String url = Constant.getPlaceSearchUrl(keyword, world ? "全球" : "全国", null, 0,
                Integer.parseInt(page) - 1, PAGE_SIZE);
        AppExecutors.runNetworkIO(() -> {
            List<PoiBean> list = fetch(url, world);
            event.success = !list.isEmpty();
            event.result = "search";
            event.response = list;
            EventBus.getDefault().post(event);
        });
    }

    private void search(String url, boolean world, OnSearchResultListener listener) {
        AppExecutors.runNetworkIO(() -> {
            List<PoiBean> list = fetch(url, world);
            AppExecutors.runOnUi(() -> {
                if (list.isEmpty()) {
                    listener.onNoData("search");
                } else {
                    listener.setSearchResult(list);
                }
            });
        });
    }

    /** The places of one answer; none when the request or its answer fails. */
    static List<PoiBean> fetch(String url, boolean world) {
        List<PoiBean> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(HttpManager.get(url));
            JSONArray result = json.optJSONArray("result");
            if (json.optInt("status", -1) != 0 || result == null) {
                return list;
            }
            for (int i = 0; i < result.length(); i++) {
                JSONObject item = result.getJSONObject(i);
                JSONObject location = item.optJSONObject("location");
                if (location == null) {
                    continue;
                }
                PoiBean poi = new PoiBean();
                poi.setName(item.optString("name"));
                poi.setAddress(item.optString("address"));
                poi.setCity(item.optString("city"));
                poi.setLatitude(location.getDouble("lat"));
                poi.setLongitude(location.getDouble("lng"));
                poi.setWorld(world);
                list.add(poi);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
