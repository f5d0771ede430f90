/*
 * Fetches a coupon list for a CouponUserListView, filtered by user, applicable type and use
 * condition. The request runs on the IO scheduler, and the CouponlistBean or the error is returned
 * to the view on the main thread.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.home.presenter.CouponUseListPresenter;
import com.quanelio.hbb.user.home.view.CouponUserListView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CouponUseListModel implements CouponUseListPresenter {

    private Activity context;
    private CouponUserListView view;

    public CouponUseListModel(Activity context, CouponUserListView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCouponUserList() {
        Map<String,String>map=new HashMap<>();
        map.put("userId",view.getUserId_2());
        map.put("applicableType",view.getApplicableType());
        map.put("useCondition",view.getUseCondition());

        // The endpoint takes the user id, applicable type and use condition as three separate
        // arguments, each read from the view.
        RetrofitUtils
                .getInstance(context)
                .getCouponUseList(view.getUserId_2(),view.getApplicableType(),view.getUseCondition())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<CouponlistBean>() {
            // The response is passed on unchanged, so any filtering or handling of an empty list
            // is left to the view.
            @Override
            public void onSuccess(CouponlistBean couponlistBean) {
                view.onSuccess(couponlistBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }
}
