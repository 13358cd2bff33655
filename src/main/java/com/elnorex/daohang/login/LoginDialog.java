/*
 * Shows a sign-in form. On the login button it records the entered name and password through
 * CacheUtils, notifies the optional listener and closes. An empty or whitespace-only name shows a
 * toast and leaves the dialog open, with nothing stored.
 */
package com.elnorex.daohang.login;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.elnorex.daohang.R;
import com.elnorex.daohang.util.rxjava.ToastUtils;
import com.elnorex.wl.CacheUtils;

/**
 * Sign-in stand-in (the account service is not rebuilt): takes a name and a password, refuses an
 * empty name, and stores the user locally.
 */
public class LoginDialog extends Dialog {

    public interface LoginListener {
        void onLogin();
    }

    private LoginListener loginListener;

    public LoginDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained after the constructor. The click reads the field
     * when it fires, so the listener must be set before the button is pressed.
     */
    public LoginDialog setLoginListener(LoginListener listener) {
        loginListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        setTitle("登录");
        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            // The name is trimmed, so "  " counts as empty. The password is stored as typed,
            // untrimmed and possibly empty.
            String name = ((EditText) findViewById(R.id.etUserName)).getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.show("请输入用户名");
                return;
            }
            CacheUtils.setUserPassword(name, ((EditText) findViewById(R.id.etPassword)).getText().toString());
            // Runs only after the credentials are stored; a null listener just skips notification.
            if (loginListener != null) {
                loginListener.onLogin();
            }
            dismiss();
        });
    }
}
