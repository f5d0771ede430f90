/*
 * Serves an order screen with three requests: a paged order list, the order sheet for one sequence
 * id, and a driver change for that id. Each reads its inputs from the OrderView when called, runs
 * on the IO scheduler and reports on the Android main thread. List and sheet results both go to
 * view.onSuccess, a driver change goes to changeDriverSuccess, and every failure goes to the
 * single onError, so the error callback alone does not show which request failed.
 */
package com.quanelio.hbb.user.order.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.presenter.OrderPresenter;
import com.quanelio.hbb.user.order.view.OrderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderModel implements OrderPresenter
{
    private Activity    context;
    private OrderView    view;


    public OrderModel(Activity context, OrderView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getOrderList() {
        // Page number, page size and status filter are passed exactly as the view returns them;
        // this class does no paging arithmetic.
        RetrofitUtils.getInstance(context).orderList(this.view.getPageno(),this.view.getPagesize(), this.view.getOrderStatusList()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>()
                {
                    @Override
                    public void onSuccess(OrderListBean bean)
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
    public void changeDriver() {
        // Uses the same getSeqId() as orderSheet(), so the view's current id selects the order
        // whose driver is changed.
        RetrofitUtils.getInstance(context).changeDriver(this.view.getSeqId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultOkBean>()
                {
                    @Override
                    public void onSuccess(ResultOkBean bean)
                    {
                        // A separate callback keeps this ResultOkBean apart from the list and
                        // sheet results.
                        view.changeDriverSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e)
                    {
                        view.onError(e);
                    }
                });
    }
}
