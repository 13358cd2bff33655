/*
 * Carries a friend's reply to a location exchange: the friend's user name and remark, whether they
 * agreed, and a request code. Setters return void, so calls cannot be chained.
 */
package com.elnorex.daohang.dydm.bean;

/**
 * 功能描述: 好友回复交换位置信息
 */

public class ReplyAskForFriendLocationMsg {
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
     * Agreement is a boxed Boolean, so it stays null until set. Unboxing an unset value into a
     * boolean throws NullPointerException.
     */
    public Boolean getAgreement() {
        return agreement;
    }

    public void setAgreement(Boolean agreement) {
        this.agreement = agreement;
    }

    /**
     * A primitive int, so a code that was never set reads as 0.
     */
    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
