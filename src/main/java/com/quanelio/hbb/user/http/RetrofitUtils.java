/*
 * Builds and caches the single RetrofitService the app uses. getInstance creates it on the first
 * call, using the Activity passed in then, and returns the same object afterwards. Building it
 * first enqueues a getUserInfoByMobile request carrying the saved token, and a 401 reply sends the
 * user to the login screen and closes the tracked activities. Every request through the client
 * gets an Authorization header read from preferences at send time, so a token saved after login is
 * used without rebuilding.
 */
package com.quanelio.hbb.user.http;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.app.ActivityUtil;
import com.quanelio.hbb.user.bean.UserInfoByMobileBean;
import com.quanelio.hbb.user.login.PhoneNumLoginActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    private Activity context;
    private String baseurl;
    /**
     * 连接,读取,写入超时时长
     */
    private long DEFAULT_TIME = 30;

    /**
     * Null until the first getInstance call and never replaced after that, so later Activities
     * reuse the client built with the first one.
     */
    private static RetrofitService mRetrofitService;
    public RetrofitUtils(Activity context) {
        this.context = context;
    }
    /**
     * 单例
     */
    public static RetrofitService getInstance(Activity activity){
        Locale locale = activity.getResources().getConfiguration().locale;   //这个是拿到了App当前的语言环境
        // Only the first call builds the service, and with it runs checkToken once.
        if (mRetrofitService == null) {
            mRetrofitService = new RetrofitUtils(activity).getRetrofit();
        }
        return mRetrofitService;
    }



    public RetrofitService getRetrofit(){
        return initRetrofit(initOkHttp()).create(RetrofitService.class);
    }

    private Retrofit initRetrofit(OkHttpClient client) {
        // checkToken only enqueues its request, so building the returned Retrofit does not wait
        // for the token check's reply.
        checkToken(client);
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(Constant.baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private void checkToken(OkHttpClient client) {
        String token = RequestHeader.getToken(context);
        // A separate Retrofit over the same client, so the check request also passes through the
        // Authorization interceptor.
        Retrofit retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(Constant.baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        RetrofitService service = retrofit.create(RetrofitService.class);
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("token", token);
        Log.e("tokente==", token.isEmpty() ? "" : "***");

        Gson gson = new Gson();

        final String json = gson.toJson(stringStringMap);
        // The body is the JSON object {"token": saved token}, sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Call<UserInfoByMobileBean> userInfoByMobide = service.getUserInfoByMobile(body);
        // Retrofit on Android delivers these callbacks on the main thread, which the Toast and
        // startActivity require.
        userInfoByMobide.enqueue(new Callback<UserInfoByMobileBean>() {
            @Override
            public void onResponse(Call<UserInfoByMobileBean> call, retrofit2.Response<UserInfoByMobileBean> response) {
                // Only a 401 status is treated as an expired login.
                if (response.code() == 401) {
                    Toast.makeText(context, "登录过期，请重新登录", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, PhoneNumLoginActivity.class);
                    context.startActivity(intent);

                    //移除每个界面
                    ActivityUtil.getInstance().removeActivity(context);
                    ActivityUtil.getInstance().removeAllActivity();
                    context.finish();
                }
            }

            // Network failures are ignored, so an unreachable server leaves the user logged in.
            @Override
            public void onFailure(Call<UserInfoByMobileBean> call, Throwable t) {

            }
        });
    }


    /**
     * 构建okHttpClient
     */
    private OkHttpClient initOkHttp() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(
                new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                    }
                });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connect, read and write each get their own 30-second limit. mInterceptor is registered
        // both as an application and as a network interceptor, and the network copy runs on each
        // network attempt, including follow-ups such as redirects.
        return new OkHttpClient().newBuilder()
                .readTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIME, TimeUnit.SECONDS)
                .addNetworkInterceptor(mInterceptor)
                .addInterceptor(mInterceptor)

                .addInterceptor(new LogInterceptor())
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .build();
    }

    /**
     * 添加Authorization请求头
     */
    Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The token is read on every request, so before login an empty Authorization value is
            // sent. header() replaces any Authorization value the request already carries.
            String token = RequestHeader.getToken(context);
            String jsonObject = RequestHeader.qequestHeader();
            Request.Builder builder = request.newBuilder();

            builder.header("Authorization", token);

            Response response = chain.proceed(builder.build());
            if (response!=null){
                 int code = response.code();
            }

            return response;
        }
    };


}
