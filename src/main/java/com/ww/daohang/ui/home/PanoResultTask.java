/*
 * Finishes a Baidu street-view request on the main thread. It hides the indicator and stops if the
 * fragment has been detached. Otherwise it opens BaiduStreetActivity, runs the pay or login flow,
 * or reports that the place has no street view.
 */
package com.ww.daohang.ui.home;

import com.baidu.lbsapi.model.BaiduPanoData;
import com.elnorex.daohang.util.rxjava.ToastUtils;
import com.elnorex.daohang.ui.street.BaiduStreetActivity;
import com.elnorex.wl.CacheUtils;
import com.elnorex.wl.constants.FeatureEnum;

class PanoResultTask implements Runnable {
    final PanoLookupTask lookupTask;
    final BaiduPanoData panoData;

    PanoResultTask(PanoLookupTask lookupTask, BaiduPanoData panoData) {
        this.lookupTask = lookupTask;
        this.panoData = panoData;
    }

    @Override
    public void run() {
        lookupTask.fragment.hideLoading();
        // The user may have left the screen while it loaded.
        if (!lookupTask.fragment.isAdded()) {
            return;
        }
        if (panoData.hasStreetPano()) {
            // A user who must pay and lacks MAP_VR sees the login or VIP dialog instead of the
            // street view.
            if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                lookupTask.fragment.showVrPayDialogOrLogin();
            } else {
                // Passes the original GPS coordinates the page sent, not the Baidu-converted ones.
                BaiduStreetActivity.start(lookupTask.fragment.getActivity(), lookupTask.latitude, lookupTask.longitude);
            }
        } else {
            ToastUtils.show("该地点无街景");
            if(lookupTask.fragment.zoomLevel<=11) { //级别不大于11时才飞到该位置
                // For example, zoom 11 at 30.5, 114.3 flies the map there; at zoom 12 only the
                // toast appears.
                lookupTask.fragment.runJavascript("javascript:flyToPositionNotOpenPano('{\"latitude\":" + lookupTask.latitude + ",\"longitude\":" + lookupTask.longitude + ", \"altitude\": 1000}')");
            }
        }
    }
}
