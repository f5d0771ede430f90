/*
 * Pages through enterprise-customer applications for a CompanyView in the city the view reports.
 * It requests custEnterpriseApply on the IO scheduler and delivers the CustEnterpriseApplyBean or
 * the error to the view on the main thread.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.CustEnterpriseApplyBean;
import com.quanelio.hbb.user.home.presenter.ConpanyPresenter;
import com.quanelio.hbb.user.home.view.CompanyView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ConpanyModel implements ConpanyPresenter {

    private Activity context;
    private CompanyView view;

    public ConpanyModel(Activity context, CompanyView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getCompanyList() {
        // City and paging values come from the view at call time, so loading the next page means
        // advancing the page number in the view and calling again.
        RetrofitUtils
                .getInstance(context)
                .custEnterpriseApply(view.getOwnerCity(), view.getPageno(), view.getPagesize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CustEnterpriseApplyBean>() {
                    @Override
                    public void onSuccess(CustEnterpriseApplyBean custEnterpriseApplyBean) {
                        view.onSuccess(custEnterpriseApplyBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
