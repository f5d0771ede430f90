/*
 * Fetches the details of one car for a CarDetailView, keyed by the sequence id the view returns.
 * The network call runs on the IO scheduler, and the CarDetailBean or the error is delivered back
 * to the view on the main thread.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.CarDetailBean;
import com.quanelio.hbb.user.home.presenter.CarDetailPresenter;
import com.quanelio.hbb.user.home.view.CarDetailView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarDetailModel implements CarDetailPresenter {

    private Activity context;
    private CarDetailView view;


    public CarDetailModel(Activity context, CarDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCarDetail() {
        // The subscription is not stored, so this class has no way to cancel a request once it has
        // started.
        RetrofitUtils
                .getInstance(context)
                .cardetail(view.getSeqId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<CarDetailBean>() {
            @Override
            public void onSuccess(CarDetailBean carDetailBean) {
                view.onSuccess(carDetailBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }
}
