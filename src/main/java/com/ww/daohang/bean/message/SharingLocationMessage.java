package com.ww.daohang.bean.message;

/** A friend's location sharing setting, for the app of packageName; fromSelf when this device sent it. */
public class SharingLocationMessage {
    private String packageName;
    private boolean fromSelf;

    public String getPackageName() {
        return packageName;
    }

    public boolean isFromSelf() {
        return fromSelf;
    }
}
