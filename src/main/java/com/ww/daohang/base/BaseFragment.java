/*
 * Base for fragments built on data binding: onCreateView inflates the subclass's layout into
 * binding and rootView, and onViewCreated then calls initView, so a subclass may use binding
 * inside initView but not before onCreateView. The loading field holds at most one progress
 * dialog: showLoading closes any earlier one before opening another, and hideLoading closes it.
 * showConfirmDialog builds a new two-button dialog on each call.
 */
package com.ww.daohang.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * Inflates getLayoutResId through data binding into rootView, then runs initView; offers a loading
 * dialog and a confirm dialog. The view model is a type parameter only.
 */
public abstract class BaseFragment<VB extends ViewDataBinding, VM extends ViewModel> extends Fragment {

    protected View rootView;
    protected VB binding;
    private ProgressDialog loading;

    public abstract int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; container is passed only so the layout parameters resolve against it.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(inflater, container, savedInstanceState), container, false);
        rootView = binding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public void showLoading(String title, String message, boolean cancelable) {
        // Closing the old dialog first keeps it from staying on screen once loading points to the
        // new one.
        hideLoading();
        loading = ProgressDialog.show(getActivity(), title, message, true, cancelable);
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener ok,
                                  DialogInterface.OnClickListener cancel) {
        // Either button closes the dialog after running its listener.
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", ok)
                .setNegativeButton("取消", cancel)
                .show();
    }
}
