/*
 * Looks up further services for a car style. The view supplies a head sequence id and an attach
 * type, findOtherPage runs on the IO scheduler, and the FindOtherBean or the error returns to the
 * view on the main thread.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.FindOtherBean;
import com.quanelio.hbb.user.home.presenter.CarStyleOtherServicePresenter;
import com.quanelio.hbb.user.home.view.CarStyleOtherServiceView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CarStyleOtherServiceModel implements CarStyleOtherServicePresenter {

    private Activity context;
    private CarStyleOtherServiceView view;

    public CarStyleOtherServiceModel(Activity context, CarStyleOtherServiceView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCarStyleOther() {
        // Both keys are read from the view when the method runs, so the view must be filled in
        // first. Repeated calls send repeated requests, because none are merged.
        RetrofitUtils
                .getInstance(context)
                .findOtherPage(view.getHeadSeqId(), view.getAttachType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FindOtherBean>() {
                    @Override
                    public void onSuccess(FindOtherBean findOtherBean) {
                        view.onSuccess(findOtherBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
