/*
 * Event reporting whether an SOS list request succeeded, along with a message. Setters return the
 * event, so both values can be set in one chain.
 */
package com.elnorex.daohang.dydm.bean.eventbus;

public class PushRequestSosListEvent {

    //消息
    private String message;
    //请求是否成功
    private boolean success;

    public String getMessage() {
        return message;
    }

    public PushRequestSosListEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Defaults to false when setSuccess is never called.
     */
    public boolean isSuccess() {
        return success;
    }

    public PushRequestSosListEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }
}
