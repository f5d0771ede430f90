/*
 * Requests price details for an order. The view's order JSON is wrapped in a UTF-8 JSON request
 * body and posted to calcPricePullDet on the IO scheduler, and the CalcPricePullDetBean or the
 * error goes back to the view on the main thread.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.CalcPricePullDetBean;
import com.quanelio.hbb.user.home.presenter.PriceDetailPresenter;
import com.quanelio.hbb.user.home.view.PriceDetailView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PriceDetailModel implements PriceDetailPresenter {

    private Activity context;
    private PriceDetailView view;

    public PriceDetailModel(Activity context, PriceDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getPriceDetail() {
        // getOrderHeadVo must already return serialized JSON, which is sent unchanged. It is read
        // on every call, so edits in the view show up in the next request.
        RequestBody body= RequestBody.create(MediaType.parse("application/json; charset=utf-8"),view.getOrderHeadVo());
        RetrofitUtils
                .getInstance(context)
                .calcPricePullDet(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<CalcPricePullDetBean>() {
            @Override
            public void onSuccess(CalcPricePullDetBean calcPricePullDetBean) {
                view.onSuccess(calcPricePullDetBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }
}
