/*
 * Event holding a page of friend-request push items pulled from the web interface, plus the total
 * page count. Setters return the event so both can be set in one chain.
 */
package com.elnorex.daohang.dydm.bean.eventbus;

import com.elnorex.daohang.dydm.bean.JPushBean;

import java.util.List;

/**
 * Description: 通过web接口拉取添加请求列表信息
 */

public class MessageGetRequestAddFriendListEvent {

    //查询的消息列表
    private List<JPushBean> jPushBeanList;
    //总页数
    private int totalPage;

    public List<JPushBean> getjPushBeanList() {
        return jPushBeanList;
    }

    /**
     * Keeps the given list reference as is, so edits the caller makes afterwards are visible here.
     */
    public MessageGetRequestAddFriendListEvent setjPushBeanList(List<JPushBean> jPushBeanList) {
        this.jPushBeanList = jPushBeanList;
        return this;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public MessageGetRequestAddFriendListEvent setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        return this;
    }
}
