/*
 * Event reporting the outcome of a friend request along with a message text. Success defaults to
 * false, and setters return the event for chaining.
 */
package com.elnorex.daohang.dydm.bean.eventbus;

/**
 * Description: 请求添加好友
 */

public class RequestFriendEvent {

    //消息
    private String message;
    //请求是否成功
    private boolean success;

    public String getMessage() {
        return message;
    }

    public RequestFriendEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public RequestFriendEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
