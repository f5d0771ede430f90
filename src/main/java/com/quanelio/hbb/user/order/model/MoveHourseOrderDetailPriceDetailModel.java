/*
 * Requests a price breakdown for an order from the orderCalcPrice call and hands the
 * CalcPricePullDetBean or the error back to the view. The value from getOrderHeadVo() is passed
 * straight to RetrofitUtils, so its encoding is decided there, not here. Each call sends one
 * request on the IO scheduler and delivers the result on the Android main thread.
 */
package com.quanelio.hbb.user.order.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.CalcPricePullDetBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.presenter.MoveHourseOrderDetailPriceDetailPresenter;
import com.quanelio.hbb.user.order.view.MoveHourseOrderDetailPriceDetailView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MoveHourseOrderDetailPriceDetailModel implements MoveHourseOrderDetailPriceDetailPresenter {

    private Activity    context;
    private MoveHourseOrderDetailPriceDetailView    view;


    public MoveHourseOrderDetailPriceDetailModel(Activity context, MoveHourseOrderDetailPriceDetailView view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void getMoveHourseOrderPriceDetail() {
        // The order value is read on each call, so a new calculation after the order changes needs
        // another call.
        RetrofitUtils.getInstance(context).orderCalcPrice(this.view.getOrderHeadVo()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CalcPricePullDetBean>()
                {
                    @Override
                    public void onSuccess(CalcPricePullDetBean bean)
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
