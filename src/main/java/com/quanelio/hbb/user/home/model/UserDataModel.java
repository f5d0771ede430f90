/*
 * Sends four user-related requests through RetrofitUtils and routes every reply to a UserDataView.
 * Each method reads its parameters from the view when called, runs the request on the RxJava io
 * scheduler, moves delivery to the Android main thread, and passes the result or the failure to
 * the matching view callback. The activity and view given to the constructor are the only shared
 * state. The methods need no set order, and each call starts a separate request.
 */
package com.quanelio.hbb.user.home.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UserDataBean;
import com.quanelio.hbb.user.home.presenter.UserDataPresenter;
import com.quanelio.hbb.user.home.view.UserDataView;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * None of its methods return a value, so callers get results only through the view callbacks.
 */
public class UserDataModel implements UserDataPresenter {

    private Activity context;
    private UserDataView view;

    public UserDataModel(Activity context, UserDataView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getUserData() {
        // The customer id must already be set on the view, because it is read only here, when the
        // request is built.
        RetrofitUtils.getInstance(context).getUserDataBySeqId(view.getCustomerSeqId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserDataBean>() {
                    @Override
                    public void onSuccess(UserDataBean bean) {
                        // This runs on the main thread, so the view may touch widgets. The static
                        // type UserDataBean picks the matching onSuccess overload.
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }

    @Override
    public void cancelUser() {
        RetrofitUtils.getInstance(context).cancelUserBySeqId(view.getCustomerSeqId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserDataBean>() {
                    @Override
                    public void onSuccess(UserDataBean bean) {
                      // The reply bean is dropped, so the view learns only that cancelling
                      // succeeded.
                      view.onCancelSuccess();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }

    @Override
    public void carStyleDet() {
        RetrofitUtils.getInstance(context).carStyleDet(view.getHeadSeqId(),view.getAttachType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CarStyleDetBean>() {
                    @Override
                    public void onSuccess(CarStyleDetBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }

    @Override
    public void getAdditionService() {
        RetrofitUtils.getInstance(context).additionalservice1(view.getHeadSeqId(),view.getAttachType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TestBean>() {
                    @Override
                    public void onSuccess(TestBean bean) {
                        // The TestBean type routes this to onSuccess(TestBean), not to the
                        // AdditionalServiceBean overload.
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }

}
