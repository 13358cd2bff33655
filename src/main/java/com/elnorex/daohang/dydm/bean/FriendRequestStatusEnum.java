/*
 * Lists the three states of a friend request, each paired with a display text read through
 * getDesc.
 */
package com.elnorex.daohang.dydm.bean;

/**
 * Description: 请求状态枚举
 */

public enum FriendRequestStatusEnum {

    //等待处理
    PENDING("待处理"),
    //同意
    ACCEPT("已接受"),
    //拒绝
    DENIED("已拒绝");
    //描述
    private String desc;

    FriendRequestStatusEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Each constant is one shared instance, so changing its text here changes it for every user of
     * that constant.
     */
    public FriendRequestStatusEnum setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}
