/*
 * Handles callbacks from the JPush receiver. Custom messages are routed by their type string once
 * the user is logged in. Most types are parsed with Gson into a message class and posted to the
 * matching MessageBus method. Shared-location messages go to EventBus's default bus after a
 * package and sender check. Opening a notification starts MainActivity with two of the
 * notification's strings. The remaining callbacks log or call the superclass.
 */
package com.ww.daohang.dydm.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.elnorex.daohang.dydm.bean.HelpMeMsg;
import com.elnorex.daohang.dydm.bean.ISafeMsg;
import com.elnorex.daohang.dydm.bean.JPushBean;
import com.elnorex.daohang.dydm.bean.ReplyAskForFriendLocationMsg;
import com.elnorex.daohang.dydm.bean.RequestAskForFriendLocationMsg;
import com.ww.daohang.bean.message.SharingLocationMessage;
import com.ww.daohang.base.MainActivity;
import com.yydd.net.settings.NetworkSettings;

import org.greenrobot.eventbus.EventBus;

public class PushMessageReceiver extends JPushMessageReceiver {
    /**
     * True for null, empty or whitespace-only text: "  " trims to length 0 and gives true, while "
     * a " gives false.
     */
    public static boolean isBlank(final String cs) {
        if (cs == null) {
            return true;
        }else if (cs.length() == 0) {
            return true;
        }else{
            return cs.trim().length() == 0;
        }
    }
        /**
         * Drops every message while logged out and any message with an empty type. A type not
         * matched by any case passes through the switch without effect.
         */
        private void handleCustomMessage(Context context, CustomMessage customMessage) {
        // These locals are read straight from customMessage's fields; json is the payload each
        // case parses and type picks the case.
        String json = customMessage.c;
        String type = customMessage.e;
        String extras = customMessage.b;
        if(!NetworkSettings.isLoggedIn()){
            return;
        }
        if(!TextUtils.isEmpty(type)){
            switch (type){
                case "FRIEND_REQUEST":
                    // Only this case stops on a blank payload before parsing.
                    if(isBlank(json)){
                        return;
                    }
                    // A new Gson is built for each message; malformed JSON makes fromJson throw
                    // JsonSyntaxException out of this method.
                    Gson gson = new Gson();
                    JPushBean  friendRequestMessage = gson.fromJson(json, JPushBean.class);
                    MessageBus.getInstance().postFriendRequest(friendRequestMessage);
                    break;
                case "ACCEPT_FRIEND_REQUEST":
                    gson = new Gson();
                    JPushBean  acceptMessage = gson.fromJson(json, JPushBean.class);
                    MessageBus.getInstance().postFriendAccepted(acceptMessage);
                    break;
                case "ASK_FOR_FRIEND_LOCATION":
                    gson = new Gson();
                    RequestAskForFriendLocationMsg  locationRequestMessage = gson.fromJson(json, RequestAskForFriendLocationMsg.class);
                    MessageBus.getInstance().postLocationRequest(locationRequestMessage);
                    break;
                case "REPLY_ASK_FOR_FRIEND_LOCATION":
                    gson = new Gson();
                    ReplyAskForFriendLocationMsg locationReplyMessage = gson.fromJson(json, ReplyAskForFriendLocationMsg.class);
                    MessageBus.getInstance().postLocationReply(locationReplyMessage);
                    break;
                case "SEND_I_SAFE":
                    gson = new Gson();
                    ISafeMsg safeMessage = gson.fromJson(json, ISafeMsg.class);
                    MessageBus.getInstance().postSafe(safeMessage);
                    break;
                case "SEND_SOS":
                    gson = new Gson();
                    HelpMeMsg sosMessage = gson.fromJson(json, HelpMeMsg.class);
                    MessageBus.getInstance().postSos(sosMessage);
                    break;
                case "SET_SHARING_LOCATION":
                    gson = new Gson();
                    SharingLocationMessage sharingMessage = gson.fromJson(json, SharingLocationMessage.class);
                    // Posted only when parsing gave an object, its package name equals this app's
                    // package and the message is not from this user; a message carrying another
                    // package name is dropped.
                    if(sharingMessage!=null&& sharingMessage.getPackageName()!=null&& sharingMessage.getPackageName().equals(context.getPackageName())){
                        if(!sharingMessage.isFromSelf()){
                            EventBus.getDefault().post(sharingMessage);
                        }
                    }
                    break;

            }
        }
    }

    @Override
    public void b (Context context, JPushMessage jPushMessage){
        // Passes the call unchanged to the superclass, as the overrides c, g and m also do.
        super.b(context, jPushMessage);
    }
    @Override
    public void c (Context context,JPushMessage jPushMessage){
        super.c(context, jPushMessage);
    }
    @Override
    public void onCommandResult (Context context, CmdMessage cmdMessage){
        Log.e("PushMessageReceiver", "[onCommandResult] " + cmdMessage);
    }
    @Override
    public void onConnected (Context context, boolean connected){
        Log.e("PushMessageReceiver", "[onConnected] " + connected);
    }
    @Override
    public void onMessage (Context context, CustomMessage customMessage){
        Log.e("PushMessageReceiver", "[onMessage] " + customMessage);
        handleCustomMessage(context,customMessage);
    }
    @Override
    public void g (Context context,JPushMessage jPushMessage){
        super.g(context, jPushMessage);
    }
    @Override
    public void onMultiActionClicked (Context context, Intent intent){
        Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            Log.d("PushMessageReceiver", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("PushMessageReceiver", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }
    @Override
    public void onNotifyMessageArrived (Context context, NotificationMessage notificationMessage){
        Log.e("PushMessageReceiver", "[onNotifyMessageArrived] " + notificationMessage);
    }
    @Override
    public void onNotifyMessageDismiss (Context context, NotificationMessage notificationMessage){
        Log.e("PushMessageReceiver", "[onNotifyMessageDismiss] " + notificationMessage);
    }
    @Override
    public void onNotifyMessageOpened (Context context, NotificationMessage notificationMessage){
        Log.e("PushMessageReceiver", "[onNotifyMessageOpened] " + notificationMessage);
        try {
            Intent msgIntent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            // Copies two of the notification's fields under the push library's title and alert
            // extra keys for MainActivity to read.
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.e);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.c);
            msgIntent.putExtras(bundle);
            msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(msgIntent);
        } catch (Throwable throwable) {
        }
    }
    @Override
    public void onRegister (Context context,String registrationId){
        Log.e("PushMessageReceiver", "[onRegister] " + registrationId);
    }
    @Override
    public void m (Context context, JPushMessage jPushMessage){
        super.m(context, jPushMessage);
    }

}
