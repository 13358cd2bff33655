package com.elnorex.daohang.event;

/** An answer posted on EventBus: whether it worked, its raw text and its parsed value. */
public class BaseMessageEvent {
    public boolean success;
    public String result;
    public Object response;
}
