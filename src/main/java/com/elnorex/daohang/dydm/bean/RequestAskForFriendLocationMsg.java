/*
 * Carries a friend's request to exchange locations: the friend's user name and remark, an
 * agreement flag and a request code. Setters return void, so calls cannot be chained.
 */
package com.elnorex.daohang.dydm.bean;

/**
 * 功能描述: 请求好友交换位置信息
 */

public class RequestAskForFriendLocationMsg {
    /**
     * 功能描述: 请求位置变更好友
     */
    private String friendUserName;
    /**
     * 功能描述: 请求位置变更好友昵称
     */
    private String friendRemark;
    /**
     * 功能描述: 是否同意位置迁移
     */
    private Boolean agreement;
    /**
     * 功能描述: 请求码
     */
    private int requestCode;

    public String getFriendUserName() {
        return friendUserName;
    }

    public void setFriendUserName(String friendUserName) {
        this.friendUserName = friendUserName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    /**
     * Boxed Boolean, so it is null until setAgreement is called. Assigning that null to a boolean
     * throws NullPointerException.
     */
    public Boolean getAgreement() {
        return agreement;
    }

    public void setAgreement(Boolean agreement) {
        this.agreement = agreement;
    }

    /**
     * Primitive int, so an unset request code reads as 0.
     */
    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
