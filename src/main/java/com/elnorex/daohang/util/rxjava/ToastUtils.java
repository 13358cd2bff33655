/*
 * Shows a short toast using the application context, so no Activity is needed.
 */
package com.elnorex.daohang.util.rxjava;

import android.widget.Toast;

import com.elnorex.daohang.base.MyApplication;

public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
