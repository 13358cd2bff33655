/*
 * Event carrying one page of friend-request push items fetched from the web interface, together
 * with the total number of pages. Setters return the event for chaining.
 */
package com.elnorex.daohang.dydm.bean.eventbus;

import com.elnorex.daohang.dydm.bean.JPushBean;

import java.util.List;

/**
 * Description: 通过web接口拉取添加请求列表信息
 */

public class GetRequestAddFriendListEvent {

    //查询的消息列表
    private List<JPushBean> jPushBeanList;
    //总页数
    private int totalPage;

    public List<JPushBean> getjPushBeanList() {
        return jPushBeanList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the event.
     */
    public GetRequestAddFriendListEvent setjPushBeanList(List<JPushBean> jPushBeanList) {
        this.jPushBeanList = jPushBeanList;
        return this;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public GetRequestAddFriendListEvent setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }
}
