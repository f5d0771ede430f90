/*
 * An activity that only supplies its layout, activity_auto_login, through initLayout; onCreate
 * adds nothing beyond the superclass call.
 */
package com.quanelio.hbb.user.login;

import android.os.Bundle;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;

public class AutoLoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int initLayout() {
        return R.layout.activity_auto_login;
    }
}
