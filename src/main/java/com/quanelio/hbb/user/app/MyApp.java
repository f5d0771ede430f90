/*
 * Application subclass that sets up MMKV storage and Bugly crash reporting once per process,
 * before any activity starts.
 */
package com.quanelio.hbb.user.app;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

public class MyApp extends Application {
    private MyApp mApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Keeps a reference to this instance as soon as the base context is attached.
        mApplication = this;
    }

    private void initCockroach(){

    }

    @Override
    public void onCreate() {
        super.onCreate();
        //MMKV 存储
        MMKV.initialize(this);

        // The last argument false turns Bugly debug mode off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
