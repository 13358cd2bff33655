/*
 * Launches a street view page for a place. It picks the URL builder by isDomestic, then opens this
 * activity through the parent's intent helper, passing the URL and the place's name.
 */
package com.elnorex.daohang.ui.map;

import android.content.Context;

import com.elnorex.daohang.ui.map.model.PoiBean;
import com.elnorex.daohang.ui.street.GoogleStreetActivity;
import com.elnorex.daohang.util.Constant;

/** A found place's street view: Baidu's page for a place in China, Google's elsewhere. */
public class PoiStreetViewActivity extends GoogleStreetActivity {

    public static void startIntent(Context context, PoiBean poi, boolean isDomestic) {
        // The Google URL builder takes a third argument, passed as null here.
        String url = isDomestic
                ? Constant.getBaiduStreetUrl(poi.getLatitude(), poi.getLongitude())
                : Constant.getGoogleStreetUrl(poi.getLatitude(), poi.getLongitude(), null);
        context.startActivity(intent(context, PoiStreetViewActivity.class, url, poi.getName()));
    }
}
