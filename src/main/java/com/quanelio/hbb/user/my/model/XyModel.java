/*
 * Fetches service content for its view in two ways. getServiceContentList uses the content type
 * the view supplies. getXyContent uses a fixed content type and the first page of 20 entries. Both
 * run on an I/O thread and deliver to the same view.onSuccess and view.onError on the main thread.
 * If both are in flight, the view cannot tell which result it received, and they may arrive in
 * either order.
 */
package com.quanelio.hbb.user.my.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.ServiceContentBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.presenter.XyPresenter;
import com.quanelio.hbb.user.my.view.XyView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class XyModel implements XyPresenter {

    private Activity context;
    private XyView view;

    public XyModel(Activity context, XyView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getServiceContentList() {
        // The content type comes from the view at call time and is the only argument to this
        // request.
        RetrofitUtils.getInstance(context).getServiceContentList(view.getContentType())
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
    public void getXyContent() {
        // The type string, page 1 and page size 20 are fixed here, so this request never pages
        // beyond the first 20 entries.
        RetrofitUtils.getInstance(context).getXyCongtent("PROTOCOL_SHOW", 1, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ServiceContentBean>() {
                    @Override
                    public void onSuccess(ServiceContentBean dataBean) {
                        // Goes to the same onSuccess as getServiceContentList with the same bean
                        // type.
                        view.onSuccess(dataBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
