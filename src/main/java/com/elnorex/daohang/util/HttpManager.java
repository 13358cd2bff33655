/*
 * Fetches URLs with HttpURLConnection. get blocks the calling thread and returns the body. doGet
 * runs get on the network pool and reports through an EventBus event, which is posted on success
 * and on failure alike. The single shared instance holds no state.
 */
package com.elnorex.daohang.util;

import com.elnorex.daohang.event.BaseMessageEvent;
import com.elnorex.wl.AppExecutors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

/** Plain HTTP GETs off the main thread. */
public class HttpManager {

    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** GETs url off the main thread, fills the event's success and result, and posts it. */
    public void doGet(String url, BaseMessageEvent event) {
        AppExecutors.runNetworkIO(() -> {
            try {
                // If get throws, result holds the exception text and success is false. Subscribers
                // must check success before using result as a body.
                event.result = get(url);
                event.success = true;
            } catch (IOException e) {
                event.success = false;
                event.result = e.toString();
            }
            EventBus.getDefault().post(event);
        });
    }

    /** The body of a GET; a status other than 200 is an IOException. */
    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Any code other than 200, such as 204 or 404, ends here before any body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // The body is always decoded as UTF-8, whatever charset the server declares.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on both the return path and the exception path.
            connection.disconnect();
        }
    }
}
