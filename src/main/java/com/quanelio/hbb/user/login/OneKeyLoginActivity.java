/*
 * Login screen that binds a phone-number label, a login label and a phone-code row from
 * activity_one_key_login. It declares itself both a click listener and a LoginView, so it can be
 * handed to LoginModel.
 */
package com.quanelio.hbb.user.login;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.ShortMessageBean;
import com.quanelio.hbb.user.bean.ShortMessageLoginBean;

public class OneKeyLoginActivity extends BaseActivity implements View.OnClickListener,LoginView {

    private TextView tv_phonenum, tv_login;
    private LinearLayout ll_phone_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_phonenum = findViewById(R.id.tv_phonenum);
        tv_login = findViewById(R.id.tv_login);
        ll_phone_code = findViewById(R.id.ll_phone_code);
        // Only the phone-code row gets this activity as its listener; tv_phonenum and tv_login are
        // looked up but given no listener here.
        ll_phone_code.setOnClickListener(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_one_key_login;
    }

    @Override
    public String getMobile() {
        return null;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public String getOneKeyToken() {
        return null;
    }

    @Override
    public void onSuccess(ShortMessageBean bean) {

    }

    @Override
    public void onSuccess(ShortMessageLoginBean bean) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onClick(View v) {

    }
}
