/*
 * Loads one page of reports for a user type and hands the result to its view. getReportList reads
 * the user type, page number and page size from the view each time it runs. It performs the
 * request on an I/O thread and calls back on the main thread with either the list or the error.
 */
package com.quanelio.hbb.user.my.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.ReportListBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.presenter.ReportPresenter;
import com.quanelio.hbb.user.my.view.ReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ReportModel implements ReportPresenter {

    private Activity context;
    private ReportView view;

    public ReportModel(Activity context, ReportView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getReportList() {
        // Arguments are read from the view per call, so the next page is fetched by advancing the
        // view's page number first.
        RetrofitUtils.getInstance(context).getReportList(view.getUserType(), view.getPageno(), view.getPagesize()).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ReportListBean>() {
                    @Override
                    public void onSuccess(ReportListBean dataBean) {
                        // Delivered on the main thread by observeOn, so the view can update its
                        // widgets here.
                        view.onSuccess(dataBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
