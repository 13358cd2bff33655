package com.elnorex.daohang.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.elnorex.ad.ADControl;

/**
 * Sets the layout named by initContentView through data binding, creates the ad control when the
 * screen asks for it, then runs initView; the view model is a type parameter only.
 */
public abstract class BaseActivity<VB extends ViewDataBinding, VM extends ViewModel> extends AppCompatActivity {

    protected VB viewBinding;
    protected ADControl adControl;

    protected abstract int initContentView(Bundle savedInstanceState);

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserADControl()) {
            adControl = new ADControl();
        }
        initView();
    }

    public boolean isUserADControl() {
        return false;
    }

    public void initData() {
    }

    public void showAlertDialog(String title, String message, DialogInterface.OnClickListener ok,
                                DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", cancel)
                .show();
    }
}
