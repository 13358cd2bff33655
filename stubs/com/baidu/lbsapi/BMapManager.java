package com.baidu.lbsapi;

import android.content.Context;

/** Stand-in for the Baidu panorama SDK's manager (not served): init reports nothing. */
public class BMapManager {

    public interface MKGeneralListener {
        void onGetPermissionState(int error);
    }

    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
