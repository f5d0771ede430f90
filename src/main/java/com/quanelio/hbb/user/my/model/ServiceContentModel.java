/*
 * Loads service content for two content types and reports them to one view through separate
 * callbacks. getServiceContent and getServiceContent2 use the same endpoint with contentType and
 * contentType2 from the view. Their results go to onSuccess and onSuccess2 respectively, while
 * both share onError. Each request runs on an I/O thread and returns on the main thread, and the
 * two may complete in either order.
 */
package com.quanelio.hbb.user.my.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.ServiceContentBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.presenter.ServiceContentPresenter;
import com.quanelio.hbb.user.my.view.ServiceContentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ServiceContentModel implements ServiceContentPresenter {

    private Activity context;
    private ServiceContentView view;

    public ServiceContentModel(Activity context, ServiceContentView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getServiceContent() {
        // The content type is read from the view at call time; it selects which content the shared
        // endpoint returns.
        RetrofitUtils.getInstance(context).getServiceContentList(view.contentType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceContentBean>() {
                    @Override
                    public void onSuccess(ServiceContentBean dataBean) {
                        view.onSuccess(dataBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);

                    }
                });
    }

    @Override
    public void getServiceContent2() {
        RetrofitUtils.getInstance(context).getServiceContentList(view.contentType2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceContentBean>() {
                    @Override
                    public void onSuccess(ServiceContentBean dataBean) {
                        // onSuccess2 keeps this result apart from the first request's, since both
                        // return a ServiceContentBean.
                        view.onSuccess2(dataBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Failures from either request land in the same onError, so the view
                        // cannot tell which one failed.
                        view.onError(e);

                    }
                });
    }
}
