/*
 * Shows the activity_other_service layout supplied through initLayout and adds no behaviour beyond
 * what the base activity provides.
 */
package com.quanelio.hbb.user.home;

import android.os.Bundle;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;

public class OtherServiceActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_other_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
