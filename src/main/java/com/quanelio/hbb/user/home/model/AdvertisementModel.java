/*
 * Fetches home-screen data for an AdvertisementView. Each public method builds one request from
 * values the view supplies, runs it on the RxJava IO scheduler, and hands the result or the error
 * back to the same view on the Android main thread. The view must already hold its query values
 * when a method is called, because they are read at that moment. Both requests report success
 * through view.onSuccess, so the view tells an advertisement page from a service-type result by
 * the argument's type.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.AdvertisementBean;
import com.quanelio.hbb.user.bean.HomeServiceTypeBean;
import com.quanelio.hbb.user.home.presenter.AdvertisementPresenter;
import com.quanelio.hbb.user.home.view.AdvertisementView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdvertisementModel implements AdvertisementPresenter {

    private Activity context;
    private AdvertisementView view;

    public AdvertisementModel(Activity context,AdvertisementView view){
        this.context=context;
        this.view=view;
    }

    @Override
    public void getAdvertisement() {
        // Server type, page number and page size are read from the view now, so a later change in
        // the view affects only the next call.
        RetrofitUtils
                .getInstance(context)
                .advertisement(view.getServerType(),
                        view.getPageno(),view.getPagesize())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<AdvertisementBean>() {
            @Override
            public void onSuccess(AdvertisementBean advertisementBean) {
                view.onSuccess(advertisementBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void getServiceType() {
        // Takes no parameters from the view, and its errors go to the same view.onError as the
        // advertisement call.
        RetrofitUtils
                .getInstance(context)
                .getServiceType()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<HomeServiceTypeBean>() {
            @Override
            public void onSuccess(HomeServiceTypeBean homeServiceTypeBean) {
                view.onSuccess(homeServiceTypeBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }
}
