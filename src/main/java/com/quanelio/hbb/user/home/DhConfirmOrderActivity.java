/*
 * Sets only the confirm-order layout on top of BaseActivity and adds no behaviour of its own.
 */
package com.quanelio.hbb.user.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;

public class DhConfirmOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_dh_confirm_order;
    }
}
