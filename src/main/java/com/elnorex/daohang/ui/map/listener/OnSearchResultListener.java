package com.elnorex.daohang.ui.map.listener;

import com.baidu.mapapi.search.core.CityInfo;
import com.elnorex.daohang.ui.map.model.PoiBean;

import java.util.List;

/** What a place search answers on the main thread. */
public interface OnSearchResultListener {
    /** A page of places. */
    void setSearchResult(List<PoiBean> list);

    void setSuggestCityList(List<CityInfo> list);

    /** One place to open at once (a coordinate typed in). */
    void setPoiEnd(PoiBean poi);

    void setPoiStart(PoiBean poi);

    /** Nothing found; type "search" for a keyword search. */
    void onNoData(String type);

    void onShowData(String type);

    void onMessage(String title);

    void close();
}
