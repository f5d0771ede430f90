/*
 * Supports a quick fare estimate for a CalSimplePriceView. One request gets a simple price from
 * city, car type, route length and car model, and the other posts the route list as JSON to get a
 * distance. Both run on the IO scheduler and report on the main thread through the same
 * view.onSuccess and view.onError, so the view tells a price from a distance by argument type.
 * Nothing here chains the two: the kilometres passed to getSimplePrice are whatever the view
 * holds.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.CalSimpleBean;
import com.quanelio.hbb.user.bean.DistanceBean;
import com.quanelio.hbb.user.home.presenter.CalSimplePricePresenter;
import com.quanelio.hbb.user.home.view.CalSimplePriceView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CarSimpleModel implements CalSimplePricePresenter {

    private Activity context;
    private CalSimplePriceView view;

    public CarSimpleModel(Activity context, CalSimplePriceView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getSimplePrice() {
        // Route kilometres are taken from the view as given, and no distance lookup is triggered
        // here.
        RetrofitUtils
                .getInstance(context)
                .calcSimplePrice(view.getOwnerCity(), view.getCarTypeSeqId(), view.getRouteKilometer(), view.getCarModel())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CalSimpleBean>() {
                    @Override
                    public void onSuccess(CalSimpleBean calSimpleBean) {
                        view.onSuccess(calSimpleBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }

    @Override
    public void getDistance() {
        // The route list must already be a JSON string, and it is wrapped unchanged with a UTF-8
        // JSON media type.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),view.getRouteList());
        RetrofitUtils
                .getInstance(context)
                .getDistance(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DistanceBean>() {
                    @Override
                    public void onSuccess(DistanceBean distanceBean) {
                        view.onSuccess(distanceBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
