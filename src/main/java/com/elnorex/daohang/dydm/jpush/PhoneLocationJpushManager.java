/*
 * Sets up the push service for the current user. It records the context, clears receive listeners
 * and resumes push. It then uses the stored user name as the alias, or, when there is no user,
 * clears the alias and stops push again. Finally it adds a notification listener and an
 * other-action listener.
 */
package com.elnorex.daohang.dydm.jpush;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.gta.utils.thirdParty.jPush.JpushManager;
import com.elnorex.wl.CacheUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 极推管理器，对收到的消息提供给外部监听获取
 */

public class PhoneLocationJpushManager {

    /**
     * Weak, so this static field does not keep the context from being garbage collected.
     */
    private static WeakReference<Context> sContext;

    /**
     * 功能描述: 注册极光推送的一些设置（极光推送设置别名和监听）
     */
    public static void registerJpushManager(Context context) {
        sContext = new WeakReference<>(context);
        JpushManager.getInstance().clearReceiveListener();
        unRegisterJpushManager(true);
        // 以用户名作为别名，未登录时清除别名
        final String userId =CacheUtils.getUserPassword().getUserName();
        // TextUtils.isEmpty treats null and "" alike, so both take the logged-out branch.
        if (!TextUtils.isEmpty(userId)) {
            List<String> tag = new ArrayList<>();
            JpushManager.getInstance().setAlias(userId);
        } else {
            JpushManager.getInstance().setAlias(null);
            // Stops push after the resume above. The listeners below are still added in this case.
            unRegisterJpushManager(false);
        }

        //应用内打开的通知的通知
        JpushManager.getInstance().addNotificationListener(new JpushManager.JpushMessageReceiveListener() {
            @Override
            public void OnReceiveJpushMessage(String ActionType, int errorCode, String errorMessage, String other) {
                try {
                    // The JSON payload arrives in the errorMessage parameter. A missing sendType
                    // or detailId key, or text that is not JSON, throws JSONException; the
                    // exception is printed and the message is skipped.
                    JSONObject jsonObject = new JSONObject(errorMessage);
                    long sendType = jsonObject.getLong("sendType");
                    String detailId = jsonObject.getString("detailId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


        //其它接收极推信息
        JpushManager.getInstance().addOtherActionListener(new JpushManager.JpushMessageReceiveListener() {
            @Override
            public void OnReceiveJpushMessage(String ActionType, int errorCode, String errorMessage, String other) {
                // Null payloads are skipped.
                if (errorMessage!=null) {
                    try {
                        Gson gson = new Gson();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 功能描述: 停止或恢复极光推送
     */
    public static void unRegisterJpushManager(boolean resume) {
        JpushManager.getInstance().stopOrResumeJpush(resume);
    }

}
