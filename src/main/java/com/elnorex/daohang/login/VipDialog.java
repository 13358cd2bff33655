package com.elnorex.daohang.login;

import android.app.AlertDialog;
import android.content.Context;

import com.elnorex.daohang.util.rxjava.ToastUtils;

/**
 * Billing stand-in (the payment service is not rebuilt): offers VIP, and paying always ends
 * unpaid, unlocking nothing.
 */
public class VipDialog extends AlertDialog {

    public VipDialog(Context context) {
        super(context);
        setTitle("开通VIP");
        setMessage("开通VIP后可查看全部街景和VR");
        setButton(BUTTON_POSITIVE, "支付", (dialog, which) -> ToastUtils.show("支付未完成"));
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> {
        });
    }
}
