/*
 * Adapts an RxJava Observer into two callbacks: each onNext value goes to onSuccess and the error
 * goes to onFailed. The Disposable and the completion signal are ignored, so nothing here can
 * cancel the request.
 */
package com.quanelio.hbb.user.http;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求回调：解析后的响应交给 onSuccess（code 由页面自己判断），出错交给 onFailed。
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailed(Throwable e);
}
