/*
 * Adapts an RxJava Observer so that subclasses implement only onSuccess, which receives every
 * onNext value.
 */
package com.elnorex.daohang.util.rxjava;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Hands each answer to onSuccess; a failed request toasts and completes. */
public abstract class RequestListener<T> implements Observer<T> {

    public abstract void onSuccess(T value);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show("请求失败，请检查网络");
        // onComplete is called by hand so that a subclass's end-of-request step also runs after a
        // failure.
        onComplete();
    }

    @Override
    public void onComplete() {
    }
}
