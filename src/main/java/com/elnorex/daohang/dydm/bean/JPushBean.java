package com.elnorex.daohang.dydm.bean;

/**
 * 功能描述: 推送信息, 来自哪位好友
 */

public class JPushBean {
    /**
     * 功能描述: 好友用户名
     */
    private String friendUserName;
    /**
     * 功能描述: 好友昵称
     */
    private String friendRemark;

    public String getFriendUserName() {
        return friendUserName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }
}
