/*
 * Posts content prepared by the view to the saveEvaluate call and returns the LjpjApplyBean or the
 * error to the view, with the request on the IO scheduler and callbacks on the Android main
 * thread.
 */
package com.quanelio.hbb.user.order.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.LjpjApplyBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.presenter.LjpjPresenter;
import com.quanelio.hbb.user.order.view.LjpjView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LjpjModel implements LjpjPresenter
{
    private Activity    context;
    private LjpjView view;


    public LjpjModel(Activity context, LjpjView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void saveEaevl() {
        // The body comes from view.getInvoiceApply() as ready-made content sent with a JSON media
        // type; this class does not serialize or check it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), view.getInvoiceApply());
        RetrofitUtils.getInstance(context).saveEvaluate(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LjpjApplyBean>()
                {
                    @Override
                    public void onSuccess(LjpjApplyBean bean)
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
}
