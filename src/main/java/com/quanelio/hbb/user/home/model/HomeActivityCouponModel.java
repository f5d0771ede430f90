/*
 * Drives an activity list with coupon exchange. findPageListActivity pages through activities for
 * the area the view names, and userExchangeCouponNew exchanges one activity's coupon for a user.
 * Both run on the IO scheduler and report on the main thread. The list arrives in view.onSuccess
 * and the exchange result in view.onSuccess2, but failures of either request share view.onError,
 * so that callback alone does not show which request failed.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.HomeActivityCouponListBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.home.presenter.HomeActivityCouponPresenter;
import com.quanelio.hbb.user.home.view.HomeActivityCouponView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeActivityCouponModel implements HomeActivityCouponPresenter {

    private Activity context;
    private HomeActivityCouponView view;

    public HomeActivityCouponModel(Activity context, HomeActivityCouponView view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void findPageListActivity() {
        // Page number, page size and activity area are read from the view at this moment.
        RetrofitUtils
                .getInstance(context)
                .findPageListActivity(view.getPageno(), view.getPagesize(), view.getActivityArea())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HomeActivityCouponListBean>() {
                    @Override
                    public void onSuccess(HomeActivityCouponListBean homeActivityCouponListBean) {
                        view.onSuccess(homeActivityCouponListBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }

    //兑换活动券
    @Override
    public void userExchangeCouponNew() {
        // The activity id and user id are read from the view, so the view must record which
        // activity was chosen before calling.
        RetrofitUtils
                .getInstance(context)
                .userExchangeCouponNew(view.getActivityId(), view.getUserId_2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultOkBean>() {
                    @Override
                    public void onSuccess(ResultOkBean resultOkBean) {
                        view.onSuccess2(resultOkBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
