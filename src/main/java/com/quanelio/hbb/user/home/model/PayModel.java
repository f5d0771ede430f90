/*
 * Sends two kinds of payment request. onPayOffLine posts an order id, pay type and mobile number
 * to orderPayOffLine, and wxPay calls wxAppPay for an order head. Each runs on the IO scheduler,
 * and its PayOffLineBean or WxAppPayBean comes back through view.onSuccess on the main thread.
 * Either failure goes to view.onError, so the view tells the two outcomes apart only on success,
 * by argument type.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.PayOffLineBean;
import com.quanelio.hbb.user.bean.WxAppPayBean;
import com.quanelio.hbb.user.home.presenter.PayPresenter;
import com.quanelio.hbb.user.home.view.PayView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayModel implements PayPresenter {
    private Activity context;
    private PayView view;
    public PayModel(Activity context,PayView view){
        this.context=context;
        this.view=view;
    }

    @Override
    public void onPayOffLine() {
        // Order id, pay type and mobile number are read from the view when this runs.
        RetrofitUtils
                .getInstance(context)
                .orderPayOffLine(view.getOrderSeqId(),view.getPayType(),view.getPayMobile())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<PayOffLineBean>() {
            @Override
            public void onSuccess(PayOffLineBean payOffLineBean) {
                view.onSuccess(payOffLineBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void wxPay() {
        // This call uses the order head sequence id, which comes from a different view getter than
        // the order id used by the offline call.
        RetrofitUtils
                .getInstance(context)
                .wxAppPay(view.getOrderHeadSeqId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<WxAppPayBean>() {
            @Override
            public void onSuccess(WxAppPayBean wxAppPayBean) {
                view.onSuccess(wxAppPayBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }
}
