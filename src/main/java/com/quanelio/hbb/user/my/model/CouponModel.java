/*
 * Lists a user's coupons by use status and redeems a coupon code, reporting both through the same
 * view. Each method reads its arguments from the view when called. It runs the request on an I/O
 * thread and returns on the main thread. Both requests send their result to view.onSuccess with
 * different bean types, and both send failures to the same view.onError, so an error alone does
 * not show which request failed.
 */
package com.quanelio.hbb.user.my.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.bean.ExchangeCouponBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.presenter.CouponPresenter;
import com.quanelio.hbb.user.my.view.CouponView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CouponModel implements CouponPresenter {

    private Activity context;
    private CouponView view;

    public CouponModel(Activity context, CouponView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCouponList() {
        // The argument order here is user id, status, then paging, which differs from the coupon
        // list request in CouponListModel.
        RetrofitUtils.getInstance(context).findPageListByStatus(view.getUserId_2(), view.getUseStatus(), view.getPageno(), view.getPagesize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CouponlistBean>() {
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

    @Override
    public void exchangeCoupon() {
        // The code to redeem comes from view.getCouponCode at call time; the same user id getter
        // as the list request is used.
        RetrofitUtils.getInstance(context).userExchangeCoupon(view.getUserId_2(), view.getCouponCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeCouponBean>() {
                    @Override
                    public void onSuccess(ExchangeCouponBean dataBean) {
                        // Passes an ExchangeCouponBean, whereas the list request passes a
                        // CouponlistBean to view.onSuccess.
                        view.onSuccess(dataBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });

    }
}
