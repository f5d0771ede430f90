/*
 * Sends changed user data to the server and reports the outcome to its view. updateUser takes the
 * payload text from the view when called and sends it as a JSON request body. The request runs on
 * an I/O thread, and the success bean or the error is delivered to the view on the main thread.
 */
package com.quanelio.hbb.user.my.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.UpdateSelectiveBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.presenter.UpdateUserPresenter;
import com.quanelio.hbb.user.my.view.UpdateUserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpdateUserModel implements UpdateUserPresenter {


    private Activity context;
    private UpdateUserView view;

    public UpdateUserModel(Activity context, UpdateUserView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void updateUser() {

        // getUserData is sent unchanged as a JSON body, so the view must supply text that is
        // already valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                view.getUserData());

        // subscribeOn keeps the network call off the main thread; observeOn brings the callbacks
        // back so the view can update its widgets.
        RetrofitUtils.getInstance(context).updateSelective(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateSelectiveBean>() {
                    @Override
                    public void onSuccess(UpdateSelectiveBean dataBean) {
                        view.onSuccess(dataBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
