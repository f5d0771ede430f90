/*
 * Runs the three login requests on behalf of a LoginView. Each method reads its input from the
 * view, calls the matching RetrofitUtils endpoint, and hands the result back to the view's
 * matching onSuccess overload or to onError. Every request is subscribed on the RxJava IO
 * scheduler and observed on the Android main thread, so the view's callbacks run where they may
 * update the UI. The code request passes the mobile number directly, while the two login requests
 * wrap their fields in a JSON request body.
 */
package com.quanelio.hbb.user.login;

import android.app.Activity;

import com.google.gson.Gson;
import com.quanelio.hbb.user.bean.ShortMessageBean;
import com.quanelio.hbb.user.bean.ShortMessageLoginBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel implements LoginPrestener {

    /**
     * Passed to RetrofitUtils.getInstance on every request.
     */
    private Activity  context;
    /**
     * This view is both the source of every request input and the receiver of every result. No
     * subscription is kept or disposed here, so the view gets a callback whenever a response
     * arrives.
     */
    private LoginView loginView;

    public LoginModel(Activity context, LoginView loginView) {
        this.context = context;
        this.loginView = loginView;
    }


    @Override
    public void sendYzm() {
        RetrofitUtils.getInstance(context).sendYzm(loginView.getMobile())
                .subscribeOn(Schedulers.io()) //请求数据在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 请求回调在主线程
                .subscribe(new BaseObserver<ShortMessageBean>() {
                    @Override
                    public void onSuccess(ShortMessageBean news) {
                        loginView.onSuccess(news);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        loginView.onError(e);
                    }
                });
    }

    @Override
    public void yzmRegister() {
        // Builds a body such as {"mobile":"…","code":"…"}. HashMap does not fix key order, so the
        // key order in the JSON text may vary. The result arrives as ShortMessageLoginBean, the
        // same type the one-key login returns, so both logins end in the same view callback.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", loginView.getMobile());
        map.put("code", loginView.getCode());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);

        RetrofitUtils.getInstance(context).login(body)
                .subscribeOn(Schedulers.io()) //请求数据在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 请求回调在主线程
                .subscribe(new BaseObserver<ShortMessageLoginBean>() {
                    @Override
                    public void onSuccess(ShortMessageLoginBean news) {
                        loginView.onSuccess(news);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        loginView.onError(e);
                    }
                });
    }

    @Override
    public void oneKeyLogin() {
        // Same request shape as yzmRegister, but with a single field, for example {"token":"abc"},
        // sent to the oneKeyLogin endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("token", loginView.getOneKeyToken());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);

        RetrofitUtils.getInstance(context).oneKeyLogin(body)
                .subscribeOn(Schedulers.io()) //请求数据在子线程
                .observeOn(AndroidSchedulers.mainThread()) // 请求回调在主线程
                .subscribe(new BaseObserver<ShortMessageLoginBean>() {
                    @Override
                    public void onSuccess(ShortMessageLoginBean news) {
                        loginView.onSuccess(news);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        loginView.onError(e);
                    }
                });
    }
}
