/*
 * Launch screen that chooses where to go after a 2-second pause. It reads the saved session token
 * from the SharedPreferences file that PhoneNumLoginActivity writes. If a token is present it
 * opens MainActivity, otherwise PhoneNumLoginActivity, and then it finishes itself.
 */
package com.quanelio.hbb.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.gyf.immersionbar.ImmersionBar;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;

public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置状态栏字体颜色为深色
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        setContentView(R.layout.activity_start);
        final String token = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE)
                .getString(Constant.SP_TOKEN, "");
        // Logs only whether a token exists, never its value.
        Log.e("token", "onCreate: " + (TextUtils.isEmpty(token) ? "no token" : "token set"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A missing token reads as the empty-string default, so a user who never logged in
                // goes to the login screen.
                if (token != null && !TextUtils.isEmpty(token)) {
                    Intent intent = new Intent(StartActivity.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(StartActivity.this, PhoneNumLoginActivity.class);
                    startActivity(intent);
                }
                // finish() runs after either start, so Back does not return to this screen.
                finish();
            }
        }, 2000);

    }
}
