/*
 * Logs each OkHttp call twice, the method before sending and the response code after, both with
 * the same query-free address.
 */
package com.quanelio.hbb.user.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求方法、地址和响应码。地址不带查询参数（其中可能有手机号、用户 id）。
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Removes every query parameter from a copy of the address used only for logging; the
        // unchanged request is what proceed sends.
        HttpUrl url = request.url().newBuilder().query(null).build();
        Log.d(TAG, request.method() + " " + url);
        // If proceed throws, the second line is never logged and the exception passes on to the
        // caller.
        Response response = chain.proceed(request);
        Log.d(TAG, response.code() + " " + url);
        return response;
    }
}
