/*
 * Fetches one page of coupons for a user and passes it to its view. getCouPonList reads the page
 * number, page size, user id and status from the view when it is called. It runs the request on an
 * I/O thread and delivers either the result or the error on the main thread.
 */
package com.quanelio.hbb.user.my.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.presenter.CouPonListPresenter;
import com.quanelio.hbb.user.my.view.CouponListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponListModel implements CouPonListPresenter {

    private Activity context;
    private CouponListView view;

    public CouponListModel(Activity context, CouponListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCouPonList() {
        // The view's getters are read at call time, so paging the list means updating the page
        // number in the view before calling this again.
        RetrofitUtils.getInstance(context).getCouPonList(view.getPageno(), view.getPagesize(), view.getUserId(), view.getStatus())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponlistBean>() {
                    // Runs on the main thread because of observeOn, so the view may update widgets
                    // directly.
                    @Override
                    public void onSuccess(CouponlistBean dataBean) {
                        view.onSuccess(dataBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
