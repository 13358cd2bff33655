package com.elnorex.daohang.event;

import com.elnorex.daohang.ui.map.model.PoiBean;

import java.util.List;

/** The places a world search found. */
public class SearchBaiduPoiEvent extends BaseMessageEvent {

    @SuppressWarnings("unchecked")
    public List<PoiBean> getList() {
        return (List<PoiBean>) response;
    }
}
