package com.elnorex.wl;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnorex.daohang.base.MyApplication;
import com.elnorex.wl.constants.FeatureEnum;

/**
 * The signed-in user and what the user has bought. Pay is needed and no feature is bought unless
 * a stored purchase says so; the app itself stores none.
 */
public class CacheUtils {

    public static class UserPassword {
        private final String userName;

        UserPassword(String userName) {
            this.userName = userName;
        }

        public String getUserName() {
            return userName;
        }
    }

    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences("cache_utils", Context.MODE_PRIVATE);
    }

    public static UserPassword getUserPassword() {
        return new UserPassword(preferences().getString("user_name", ""));
    }

    public static void setUserPassword(String userName, String password) {
        preferences().edit().putString("user_name", userName).putString("password", password).apply();
    }

    public static boolean isNeedPay() {
        return preferences().getBoolean("need_pay", true);
    }

    public static boolean canUse(FeatureEnum feature) {
        return preferences().getBoolean("bought_" + feature.name(), false);
    }
}
