/*
 * Loads goods items keyed by the head sequence id the view returns. It runs findGoodItem on the IO
 * scheduler and hands the GoodItemBean or the error to the view on the main thread.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.GoodItemBean;
import com.quanelio.hbb.user.home.presenter.GoodItemPresenter;
import com.quanelio.hbb.user.home.view.GoodItemView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GoodItemModel implements GoodItemPresenter {

    private Activity context;
    private GoodItemView view;

    public GoodItemModel(Activity context, GoodItemView view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void getGoodItem() {
        // The callbacks are switched to the main thread, so the view may update its widgets
        // directly inside onSuccess and onError.
        RetrofitUtils
                .getInstance(context)
                .findGoodItem(view.getGoodItemHeadSeqId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodItemBean>() {
                    @Override
                    public void onSuccess(GoodItemBean goodItemBean) {
                        view.onSuccess(goodItemBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }

}
