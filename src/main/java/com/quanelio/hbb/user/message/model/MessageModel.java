/*
 * Fetches the user's message list and marks a message read over HTTP. Each call reads its request
 * data from the MessageView it was built with and hands the parsed response or the error back to
 * that same view. Both calls subscribe on the io scheduler and observe on the Android main thread,
 * so the view's callbacks run on the UI thread. The two calls share only the context and the view,
 * and the code does not require any order between them.
 */
package com.quanelio.hbb.user.message.model;

import android.app.Activity;

import com.quanelio.hbb.user.bean.ExchangeCouponBean;
import com.quanelio.hbb.user.bean.MessageListBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;
import com.quanelio.hbb.user.message.presenter.MessagePresenter;
import com.quanelio.hbb.user.message.view.MessageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 消息：列表与已读（消息带兑换码时服务端同时兑换）
 */
public class MessageModel implements MessagePresenter {

    /**
     * 用户端的消息
     */
    public static final int USER_TYPE = 1;

    private Activity context;
    private MessageView view;

    public MessageModel(Activity context, MessageView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void getMessageList() {
        // Page number, page size, read filter and message type are read from the view when the
        // call is made, so the view must hold current values by then. USER_TYPE (1) limits the
        // list to user-side messages.
        RetrofitUtils.getInstance(context).getMessagetList(view.getPageno(), view.getPagesize(), USER_TYPE, view.getRead(), view.getMessageType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MessageListBean>() {
                    @Override
                    public void onSuccess(MessageListBean bean) {
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }

    @Override
    public void messageRead() {
        // The view supplies the body as a ready JSON string, which is sent unchanged with a UTF-8
        // JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), view.getMessageHeadVo());
        RetrofitUtils.getInstance(context).messageUpdate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ExchangeCouponBean>() {
                    @Override
                    public void onSuccess(ExchangeCouponBean bean) {
                        // Calls the view's ExchangeCouponBean overload of onSuccess, which is
                        // separate from the list overload above.
                        view.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        view.onError(e);
                    }
                });
    }
}
