/*
 * Builds the backend service and runs RxJava requests, doing the work on the io scheduler and
 * calling the listener on the main thread.
 */
package com.elnorex.daohang.util.rxjava;

import android.app.Activity;
import android.app.ProgressDialog;

import com.elnorex.wl.HttpUtils;
import com.elnorex.wl.common.CommonApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RetrofitUtils {

    public static CommonApiService getRetrofit() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /** Requests on the io thread and answers the listener on the main thread, with a loading dialog. */
    public static <T> void requestData(Activity activity, boolean showLoading, Observable<T> observable,
                                       RequestListener<T> listener) {
        // The dialog is shown before subscribing, so activity must be a live Activity. When
        // showLoading is false, no dialog is created.
        ProgressDialog loading = showLoading ? ProgressDialog.show(activity, null, "加载中...") : null;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success, error or disposal. The isShowing check skips a
                    // dialog that is already closed.
                    if (loading != null && loading.isShowing()) {
                        loading.dismiss();
                    }
                })
                .subscribe(listener);
    }
}
