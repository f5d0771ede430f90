/*
 * Backs a banner screen with four requests: a paged car-style list, the work-level list, the
 * customer-service number and a video download. Each runs on the IO scheduler and reports back to
 * the same MoveBannerDataView on the main thread. No state is kept between calls besides the
 * activity and the view, so the methods can be called in any order and their results may arrive in
 * any order. Every success goes to view.onSuccess, where the argument's type is the only sign of
 * which request finished, and every failure goes to the same view.onError.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;
import android.util.Log;

import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CustomerNumbeBean;
import com.quanelio.hbb.user.bean.WorkLevelBean;
import com.quanelio.hbb.user.home.presenter.HomeBannerPresenter;
import com.quanelio.hbb.user.home.view.MoveBannerDataView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class BannerDataModel implements HomeBannerPresenter {

    private Activity context;
    private MoveBannerDataView view;

    public BannerDataModel(Activity context, MoveBannerDataView view){
        this.context=context;
        this.view=view;
    }

    @Override
    public void getMoveBannerData() {
        // Banner data comes from the carStyle endpoint, with server type, operation center and
        // paging read from the view at this moment.
        RetrofitUtils
                .getInstance(context)
                .carStyle(view.getServerType(),view.getOperCenter(),view.getPageno(),view.getPagesize())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<BannerBean>() {
            @Override
            public void onSuccess(BannerBean bannerBean) {
                 view.onSuccess(bannerBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void getWrokLever() {
        // Takes no arguments, so the whole work-level list is requested each time.
        RetrofitUtils
                .getInstance(context)
                .findWorkLevel()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<WorkLevelBean>() {
            @Override
            public void onSuccess(WorkLevelBean workLevelBean) {
                view.onSuccess(workLevelBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }

    @Override
    public void getCustomerNum() {
        // Each call sends a fresh request, and nothing is cached, so calling it again brings
        // another onSuccess.
        RetrofitUtils
                .getInstance(context)
                .findCustomerServiceNumber()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<CustomerNumbeBean>() {
            @Override
            public void onSuccess(CustomerNumbeBean customerNumbeBean) {
                view.onSuccess(customerNumbeBean);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }

    //视频下载
    @Override
    public void downLoadVideo() {
        Log.e("erroe==",view.getVideoUrl());
        // The video URL is read from the view, and the download reaches the view as an unread
        // OkHttp ResponseBody, which the view must consume and close.
        RetrofitUtils
                .getInstance(context)
                .download(view.getVideoUrl())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                view.onSuccess(responseBody);
            }

            @Override
            public void onFailed(Throwable e) {
                view.onError(e);
            }
        });
    }
}
