/*
 * Fetches a record for the view's sequence id through the getByPk call and returns the ByPkBean or
 * the error to the view, with the request on the IO scheduler and callbacks on the Android main
 * thread.
 */
package com.quanelio.hbb.user.order.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.ByPkBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.presenter.ByPkPresenter;
import com.quanelio.hbb.user.order.view.ByPkView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ByPkModel implements ByPkPresenter
{
    private Activity    context;
    private ByPkView view;


    public ByPkModel(Activity context, ByPkView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getByPk() {
        // getSeqId() is read each time getByPk() runs, so calling it again after the id changes
        // sends a new request for the new id.
        RetrofitUtils.getInstance(context).getByPk(this.view.getSeqId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ByPkBean>()
                {
                    @Override
                    public void onSuccess(ByPkBean bean)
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
