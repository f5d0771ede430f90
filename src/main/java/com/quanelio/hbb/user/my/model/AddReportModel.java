/*
 * Submits a new report order to the server and passes the outcome back to its view. addReport
 * reads the request text from the view at call time and sends it as a JSON body. The request runs
 * on an I/O thread and the result is delivered on the main thread, where the view is updated.
 */
package com.quanelio.hbb.user.my.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.InsertServiceOrderBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.presenter.AddReportPresenter;
import com.quanelio.hbb.user.my.view.AddReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddReportModel implements AddReportPresenter {

    private Activity context;
    private AddReportView view;

    public AddReportModel(Activity context, AddReportView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void addReport() {
        // getAddReportStr is sent as-is with a JSON media type, so the view must return text that
        // is already JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                view.getAddReportStr());
        // subscribeOn moves the network call off the main thread; observeOn returns the callbacks
        // to the main thread so the view can touch its widgets.
        RetrofitUtils.getInstance(context).insertReportOrder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<InsertServiceOrderBean>() {
                    @Override
                    public void onSuccess(InsertServiceOrderBean dataBean) {
                        view.onSuccess(dataBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
