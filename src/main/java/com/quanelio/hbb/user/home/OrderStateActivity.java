/*
 * Shows the activity_order_state layout supplied through initLayout and adds no behaviour beyond
 * what the base activity provides.
 */
package com.quanelio.hbb.user.home;

import android.os.Bundle;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;

public class OrderStateActivity extends BaseActivity {


    @Override
    public int initLayout() {
        return R.layout.activity_order_state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
