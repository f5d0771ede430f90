/*
 * Shows the service-introduction layout under a fixed title; it adds no other behavior.
 */
package com.quanelio.hbb.user.home;

import android.os.Bundle;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;

/**
 * 服务介绍
 * */
public class ServiceIntroductionActivity extends BaseActivity {
    @Override
    public int initLayout() {
        return R.layout.activity_service_introduction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("服务介绍");
    }

}
