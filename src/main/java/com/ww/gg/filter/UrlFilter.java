package com.ww.gg.filter;

import android.net.Uri;

import com.yydd.net.settings.NetworkSettings;

/**
 * Flags the page's requests that must be fetched again and answered with CORS headers: those to
 * the hosts of the intercept_hosts setting (a comma-separated list; street view tile hosts by
 * default).
 */
public class UrlFilter {

    public static boolean isInterceptUrl(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String hosts = NetworkSettings.getInstance().getString("intercept_hosts", "mapsv0.bdimg.com,maps.googleapis.com");
        for (String flagged : hosts.split(",")) {
            if (host.equals(flagged.trim())) {
                return true;
            }
        }
        return false;
    }
}
