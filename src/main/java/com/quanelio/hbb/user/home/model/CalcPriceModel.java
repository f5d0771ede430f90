/*
 * Asks the server to price an order. The view supplies the order as a JSON string, which is
 * wrapped in a request body and posted through calcPrice on the IO scheduler, and the resulting
 * CalcPriceBean or error returns to the view on the main thread.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;
import android.util.Log;

import com.quanelio.hbb.user.bean.CalcPriceBean;
import com.quanelio.hbb.user.home.presenter.CalcPricePresenter;
import com.quanelio.hbb.user.home.view.CalcPriceView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CalcPriceModel implements CalcPricePresenter {
    private Activity context;
    private CalcPriceView view;
    public CalcPriceModel(Activity context,CalcPriceView view) {
        this.context = context;
        this.view=view;
    }

    @Override
    public void getCalcPrice() {
        Log.e("param",view.getOrderHeadVo());
        // The string is sent as it is, with a UTF-8 JSON media type. getOrderHeadVo must therefore
        // already return serialized JSON, because no encoding or checking happens here.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),view.getOrderHeadVo());
        RetrofitUtils
                .getInstance(context)
                .calcPrice(body)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<CalcPriceBean>() {
            @Override
            public void onSuccess(CalcPriceBean calcPriceBean) {
                view.onSuccess(calcPriceBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }
}
