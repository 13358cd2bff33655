package com.elnorex.daohang.base;

import android.app.Application;
import android.content.Context;

import com.elnorex.daohang.server.LocalWebServer;
import com.elnorex.daohang.ui.map.model.PoiBean;

import java.io.IOException;

/**
 * Holds the app context and the one location shared by the home map and the compass, and starts
 * the local server of the home page.
 */
public class MyApplication extends Application {

    public static PoiBean MY_LOCATION = new PoiBean();

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        try {
            new LocalWebServer().start();
        } catch (IOException e) {
            // Already listening: a second start in the same process.
            System.out.println("LocalWebServer not started: " + e);
        }
    }
}
