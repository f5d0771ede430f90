/*
 * Sends user feedback to the server. postFeedBack takes the content and title from the view and
 * puts them into a PostFeedBackBean. Gson turns the bean into JSON, which is posted as the request
 * body. The call runs on an I/O thread, and its result or error is delivered to the view on the
 * main thread.
 */
package com.quanelio.hbb.user.my.model;

import android.app.Activity;

import com.google.gson.Gson;
import com.quanelio.hbb.user.bean.CustFeedbackBean;
import com.quanelio.hbb.user.bean.PostFeedBackBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.my.presenter.FeedBackPresenter;
import com.quanelio.hbb.user.my.view.FeedbackView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedBackModel implements FeedBackPresenter {

    private Activity context;
    private FeedbackView view;

    public FeedBackModel(Activity context, FeedbackView view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void postFeedBack() {
        // The bean is filled only with the content and title; Gson writes whatever else the bean
        // holds at its default values.
        PostFeedBackBean bean = new PostFeedBackBean();
        bean.setRequestContent(view.getRequestContent());
        bean.setTitle(view.getFeedBackTitle());

        // The UTF-8 JSON media type matches what Gson produces from the bean.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        RetrofitUtils.getInstance(context).custCustFeedback(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CustFeedbackBean>() {
                    @Override
                    public void onSuccess(CustFeedbackBean dataBean) {

                        view.onSuccess(dataBean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);

                    }
                });
    }
}
