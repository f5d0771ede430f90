/*
 * Asks the server for the driver's position for the order id the view supplies, and passes the
 * DriverLocationBean or the error back to the view. Each call to getDriverLocation() sends one
 * request, run on the IO scheduler with callbacks on the Android main thread. Repeated position
 * updates depend on the caller invoking it again.
 */
package com.quanelio.hbb.user.order.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.DriverLocationBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.order.presenter.DriverLocationPresenter;
import com.quanelio.hbb.user.order.view.DriverLocationView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DriverLocationModel  implements DriverLocationPresenter
{
    private Activity    context;
    private DriverLocationView    view;


    public DriverLocationModel(Activity context, DriverLocationView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getDriverLocation() {
        // The id is read on each call, so a changed id applies from the next request.
        RetrofitUtils.getInstance(context).getLatLon(this.view.getSeqId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DriverLocationBean>()
                {
                    @Override
                    public void onSuccess(DriverLocationBean bean)
                    {
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e)
                    {
                        view.onError(e);
                    }
                });
    }
}
