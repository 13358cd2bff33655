package com.elnorex.ad;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service: the screens hand it their ad container, and it shows no ad.
 */
public class ADControl {

    public void showAd(LinearLayout container, Activity activity) {
    }

    public void destroyView() {
    }
}
