/*
 * Loads billing-rule content for a BillRuleView. It calls the sysBanner endpoint with an exhibit
 * type and paging read from the view, runs the call on the IO scheduler, and delivers the
 * SysBannerBean or the error back to the view on the main thread.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.SysBannerBean;
import com.quanelio.hbb.user.home.presenter.BillRulePresenter;
import com.quanelio.hbb.user.home.view.BillRuleView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillRuleModel implements BillRulePresenter {

    private Activity context;
    private BillRuleView view;

    public BillRuleModel(Activity context, BillRuleView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getBillRule() {
        // Nothing is cached, so each call sends a new request and brings another onSuccess or
        // onError callback.
        RetrofitUtils
                .getInstance(context)
                .sysBanner(view.getExhibitType(), view.getPageno(), view.getPagesize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SysBannerBean>() {
                    @Override
                    public void onSuccess(SysBannerBean sysBannerBean) {
                        view.onSuccess(sysBannerBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
