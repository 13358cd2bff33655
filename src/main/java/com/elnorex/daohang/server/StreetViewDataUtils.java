/*
 * Fetches pages of panoramas or street views from the common API service on the network executor
 * and reports each result by posting the caller's event on the EventBus. Both methods build the
 * same query object and then make the request inside the executor task. They fill the event's
 * success flag and response and post it from that task, so subscribers get it on the thread their
 * subscription's thread mode selects.
 */
package com.elnorex.daohang.server;

import com.elnorex.daohang.event.BaseMessageEvent;
import com.elnorex.wl.AppExecutors;
import com.elnorex.wl.DataResponse;
import com.elnorex.wl.HttpUtils;
import com.elnorex.wl.PagedList;
import com.elnorex.wl.common.CommonApiService;
import com.elnorex.wl.common.dto.PanoramasDto;
import com.elnorex.wl.common.vo.Panorama;
import com.elnorex.wl.common.vo.StreetView;

import org.greenrobot.eventbus.EventBus;

/**
 * 街景数据工具类
 */
public class StreetViewDataUtils {
    /**
     * 获取全景图
     *
     * @param query     查询条件
     * @param page      页码
     * @param page_size 条数
     * @param event     通知事件
     */
    public static void getPanoramas(String query, boolean radius, int page
            , int page_size, final BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            // The service call runs synchronously inside the executor task, so the event is posted
            // only after the response has arrived.
            DataResponse<PagedList<Panorama>> res = HttpUtils.getInstance().getService(CommonApiService.class).getPanoramas(new PanoramasDto(query, radius, page, page_size));
            event.success = res.success();
            // The event instance passed in is mutated rather than copied, so reusing one event for
            // two concurrent calls would leave both posts holding whichever response was written
            // last.
            event.response = res;
            EventBus.getDefault().post(event);
        });
    }

    /**
     * 获取全景图列表
     *
     * @param query 请求数据
     * @param event 通知事件
     */
    public static void getStreetList(String query, boolean radius, int page
            , int page_size, final BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<PagedList<StreetView>> res = HttpUtils.getInstance().getService(CommonApiService.class)
                    .getStreetList(new PanoramasDto(query, radius, page, page_size));
            event.success = res.success();
            event.response = res;
            EventBus.getDefault().post(event);
        });
    }
}
