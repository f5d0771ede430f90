/*
 * Sends two order requests, one adding a tip to an order and one fetching status options for a
 * content type, and hands each outcome to the AddTipMoneyView it was built with. Inputs are read
 * from the view when each method is called. Each request runs on the RxJava IO scheduler, and
 * results arrive on the Android main thread, so the view can update its widgets directly.
 */
package com.quanelio.hbb.user.order.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.AddTipBean;
import com.quanelio.hbb.user.bean.OrderStatusOptionBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.presenter.AddTipPresenter;
import com.quanelio.hbb.user.order.view.AddTipMoneyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddTipModel  implements AddTipPresenter
{
    /**
     * Used only to get the RetrofitUtils instance for each request.
     */
    private Activity    context;
    private AddTipMoneyView    view;
    
    
    public AddTipModel(Activity context, AddTipMoneyView view) {
        this.context = context;
        this.view = view;
    }
    
    @Override
    public void addTip()
    {
        // The order id and tip amount are taken from the view at this moment, so they must be set
        // before addTip() is called; later edits do not change a request already sent.
        RetrofitUtils.getInstance(context).addTipMoney(this.view.orderHeadSeqId(),this.view.tipMoney()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AddTipBean>()
                {
                    @Override
                    public void onSuccess(AddTipBean bean)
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
    public void orderStatusOption() {
        RetrofitUtils.getInstance(context).orderStatusOption(this.view.contentType()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderStatusOptionBean>()
                {
                    @Override
                    public void onSuccess(OrderStatusOptionBean bean)
                    {
                        // Both requests report through view.onSuccess, so the view tells the
                        // results apart by the bean type it receives, and failures from either one
                        // share onError.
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
