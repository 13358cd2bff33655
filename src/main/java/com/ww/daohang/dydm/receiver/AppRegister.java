/*
 * Registers the app with the WeChat OpenSDK each time this receiver gets a broadcast, reading the
 * app id stored under "wxappId" in NetworkSettings and using it both to create the API object and
 * to register.
 */
package com.ww.daohang.dydm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yydd.net.settings.NetworkSettings;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        //获取微信APP_ID
        String wxAppId = NetworkSettings.getInstance().getString("wxappId", "");
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, wxAppId);
        wxApi.registerApp(wxAppId);
    }
}
