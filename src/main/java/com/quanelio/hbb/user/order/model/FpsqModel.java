/*
 * Supports invoice requests. orderSheet() loads the order sheet for the view's sequence id, and
 * invoiceApply() submits an invoice request. Each returns its bean or error to the same view.
 * Requests run on the IO scheduler and report on the Android main thread.
 */
package com.quanelio.hbb.user.order.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.InvoiceApplyBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.presenter.FpsqPresenter;
import com.quanelio.hbb.user.order.view.FpsqView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FpsqModel implements FpsqPresenter
{
    private Activity    context;
    private FpsqView    view;


    public FpsqModel(Activity context, FpsqView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void orderSheet() {
        RetrofitUtils.getInstance(context).getSheet(this.view.getSeqId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderSheetBean>()
                {
                    @Override
                    public void onSuccess(OrderSheetBean bean)
                    {
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e)
                    {
                        view.onError(e);
                    }
                });
    }

    @Override
    public void invoiceApply() {
        // The view supplies the request content already serialized; it is sent unchanged with a
        // JSON media type, and no serialization happens here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), view.getInvoiceApply());
        RetrofitUtils.getInstance(context).invoiceApply(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InvoiceApplyBean>()
                {
                    @Override
                    public void onSuccess(InvoiceApplyBean bean)
                    {
                        // As in orderSheet(), success goes to view.onSuccess, so the view tells
                        // the two results apart by bean type and handles both failures in one
                        // onError.
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e)
                    {
                        view.onError(e);
                    }
                });
    }
}
