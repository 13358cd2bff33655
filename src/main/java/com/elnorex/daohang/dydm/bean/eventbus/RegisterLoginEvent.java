/*
 * Event telling listeners whether a register or login attempt succeeded and which text to show.
 * Setters return the event for chaining.
 */
package com.elnorex.daohang.dydm.bean.eventbus;

/**
 * 注册登录通知
 */

public class RegisterLoginEvent {

    //登陆是否成功
    private boolean success;
    //提示消息
    private String message;

    /**
     * False unless setSuccess(true) was called.
     */
    public boolean isSuccess() {
        return success;
    }

    public RegisterLoginEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getMessage() {
        return message;
    }

    //提示消息
    public RegisterLoginEvent setMessage(String message) {
        this.message = message;
        return this;
    }
}
