/*
 * Phone-number login screen with two paths that end in the same result handler. On the SMS path,
 * tapping send checks the phone field, starts a 60-second resend countdown and asks LoginModel for
 * a code; tapping login then submits the phone number and code. On the one-key path, the
 * authentication SDK is set up, checks the environment and shows its authorisation page; once a
 * token arrives, it goes to LoginModel. Both logins report to onSuccess(ShortMessageLoginBean),
 * which stores the session data and opens MainActivity. A first-run privacy dialog must be
 * accepted, or the process exits.
 */
package com.quanelio.hbb.user.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.ShortMessageBean;
import com.quanelio.hbb.user.bean.ShortMessageLoginBean;
import com.quanelio.hbb.user.bean.TokenBean;
import com.quanelio.hbb.user.config.BaseUIConfig;
import com.quanelio.hbb.user.dialog.YszcRemindDialog;
import com.quanelio.hbb.user.my.MyWebViewActivity;
import com.quanelio.hbb.user.my.XyActivity;
import com.quanelio.hbb.user.utils.AliExecutorManager;
import com.quanelio.hbb.user.utils.AppUtils;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.ScreenUtil;
import com.luck.picture.lib.utils.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mmkv.MMKV;

/**
 * Acts as its own click listener and as the LoginView that LoginModel reads its inputs from and
 * reports its results to.
 */
public class PhoneNumLoginActivity extends BaseActivity implements View.OnClickListener,
        LoginView {

    private TextView    tvSendYzcode;
    private EditText    etPhone;
    private EditText    etYzm;
    private LoginModel  loginModel;
    private TimeCount   timeCount;
    private Dialog      loadingDialog;
    private CheckBox    cb_login;
    private TextView    tv_zcxy, tv_ystk;
    private LinearLayout ll_one_key;


    /* =========阿里云一键登录=========*/
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Listener for the login-token request. Each getLoginToken call creates a new one, and it is
     * detached from the helper once a token is handed off or the request fails.
     */
    private TokenResultListener mTokenResultListener;
    /**
     * Listener for the environment check started in sdkInit. Only a success callback with the
     * expected code goes on to the pre-fetch and the authorisation page.
     */
    private TokenResultListener mCheckListener;
    private boolean sdkAvailable = true;

    //UI 界面相关
    private BaseUIConfig mUIConfig;
    /**
     * Passed unchanged to BaseUIConfig.init; nothing in this class changes it.
     */
    private int mUIType = 0;
    //一键登录token
    private String oneKeyToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");

        // The privacy-terms flag is kept in default MMKV, so this screen shows the dialog on every
        // launch until the user accepts. The popup cannot be closed by tapping outside or by Back,
        // so a button must be chosen: accepting stores true, and refusing ends the process with
        // System.exit(0). show() returns at once, so the view binding below runs while the dialog
        // is up.
        if (!MMKV.defaultMMKV().getBoolean(Constant.YSTK, false)) {
            YszcRemindDialog dialog;
            XPopup.Builder    builder;

            dialog = new YszcRemindDialog(this);
            dialog.setListener(new YszcRemindDialog.YszcRemindDialogListener() {
                @Override
                public void sureBtnClick() {
                    MMKV.defaultMMKV().putBoolean(Constant.YSTK,true);
                }

                @Override
                public void cancelBtnClick() {
                    System.exit(0);
                }
            });

            builder = new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false);
            builder.asCustom(dialog).show();
        }

        TextView tvLogin = findViewById(R.id.tv_login);
        tvSendYzcode = findViewById(R.id.tv_send_yzcode);
        etPhone = findViewById(R.id.et_phone_number);
        etYzm = findViewById(R.id.et_phone_yzm);
        cb_login = findViewById(R.id.cb_login);
        ll_one_key = findViewById(R.id.ll_one_key);
        tvLogin.setOnClickListener(this);
        tvSendYzcode.setOnClickListener(this);
        loginModel = new LoginModel(this, this);
        // 60300 ms with 1 s ticks. The first onTick receives roughly 60300, and 60300 / 1000 = 60
        // in integer division, so the label starts at 60s even if a few milliseconds have already
        // passed. With 60000 it would read 59s after any delay.
        timeCount = new TimeCount(60300, 1000);
        // Created once and reused: shown before each login request, and dismissed in
        // onSuccess(ShortMessageLoginBean) and in onError.
        loadingDialog = DialogUtils.createLoadingDialog(this,
                getResources().getString(R.string.loading));
        tv_zcxy = findViewById(R.id.tv_zcxy);
        tv_ystk = findViewById(R.id.tv_ystk);
        tv_zcxy.setOnClickListener(this);
        tv_ystk.setOnClickListener(this);
        ll_one_key.setOnClickListener(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_phone_num_login;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Checks run in this order: phone, code, agreement checkbox. The first one that
                // fails shows its toast and returns before any request is sent. Only after all
                // three pass is the loading dialog shown and the SMS login sent; LoginModel reads
                // both fields back through getMobile and getCode.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etYzm.getText().toString())) {
                    Toast.makeText(this, "请输入手机验证码！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!cb_login.isChecked()) {
                    Toast.makeText(this, "请同意隐私政策处和用户协议！", Toast.LENGTH_SHORT).show();
                    return;
                }
                loadingDialog.show();
                loginModel.yzmRegister();
                break;
            case R.id.tv_ystk:
                startActivity(new Intent(PhoneNumLoginActivity.this,MyWebViewActivity.class));
                break;
            case R.id.tv_zcxy:
                Intent intent = new Intent(PhoneNumLoginActivity.this, XyActivity.class);
                // XyActivity receives the content type as the String "2", not as an int.
                intent.putExtra("contentType", "2");
                startActivity(intent);
                break;
            case R.id.tv_send_yzcode:
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(this, "请输入手机号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before the request and does not depend on its outcome, so
                // the button stays disabled for the full minute whether or not the code is sent.
                timeCount.start();
                loginModel.sendYzm();
                break;
            case R.id.ll_one_key:
                // Each tap runs the whole SDK setup again with the configured secret; the
                // authorisation page opens only after the environment check succeeds.
                sdkInit(Constant.AUTH_SECRET);
                break;
            default:
                break;
        }
    }

    @Override
    public String getMobile() {
        // The getters read the fields at the moment LoginModel builds a request, so they return
        // whatever is typed at that time.
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etYzm.getText().toString();
    }

    @Override
    public String getOneKeyToken() {
        return oneKeyToken;
    }

    @Override
    public void onSuccess(ShortMessageBean bean) {
        // Sending the code only shows a toast; this path never shows the loading dialog, and the
        // countdown has already been running since the click.
        Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    @Override
    public void onSuccess(ShortMessageLoginBean bean) {
        loadingDialog.dismiss();
        // Only code 200 counts as a login. Any other code shows the server's message and leaves
        // the user on this screen. The data field is itself a JSON string, which Gson parses into
        // TokenBean to get the token and customer id.
        if (bean.getCode() == 200) {
            //设置token
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
            Gson      gson      = new Gson();
            String    data      = bean.getData();
            TokenBean tokenBean = gson.fromJson(data, TokenBean.class);
            String    token     = tokenBean.getToken();
            String    customerSeqId     = tokenBean.getCustomerSeqId();
            SharedPreferences        sharedPreferences = getSharedPreferences(Constant.SP_FILE_NAME,
                    MODE_PRIVATE);
            // commit() writes synchronously, so the token is saved before MainActivity starts.
            // StartActivity reads the same file and key later to skip this screen.
            SharedPreferences.Editor edit              = sharedPreferences.edit();
            edit.putString(Constant.SP_TOKEN, token);
            edit.putString("customerSeqId", customerSeqId);
            // A one-key login gives no number here: HomeFragment stores the account's number
            // when it loads the profile.
            String phoneNum = TextUtils.isEmpty(oneKeyToken) ? etPhone.getText().toString() : "";
            // SMS login: oneKeyToken is still null, so the typed number is stored. One-key login:
            // oneKeyToken is set, so an empty string is stored. Nothing in this class clears
            // oneKeyToken, so every later result on this screen also stores an empty string.
            edit.putString("phoneNum", phoneNum);
            edit.commit();
            // The number and customer id are also written to default MMKV under Constant keys; the
            // token is written only to SharedPreferences.
            MMKV.defaultMMKV().putString(Constant.PHONENUM,phoneNum);
            MMKV.defaultMMKV().putString(Constant.CUSTOMERSEQID,customerSeqId);

            Intent intent = new Intent(PhoneNumLoginActivity.this, MainActivity.class);
            startActivity(intent);
            // finish() removes this screen from the back stack, so Back from MainActivity does not
            // return to login.
            finish();
        } else {
            ToastUtils.showToast(PhoneNumLoginActivity.this, bean.getMsg());
        }

    }


    @Override
    public void onError(Throwable e) {
        // onError is shared by all three requests. For the code request the dialog was never
        // shown, so dismissing it changes nothing.
        loadingDialog.dismiss();
        Toast.makeText(this, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending ticks from touching tvSendYzcode after the activity is
        // gone.
        timeCount.cancel();
        super.onDestroy();
    }

    /**
     * 记时器
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button disabled and shows the whole seconds left; integer
            // division truncates, so 45300 ms shows 45s.
            tvSendYzcode.setClickable(false);
            tvSendYzcode.setEnabled(false);
            tvSendYzcode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is enabled again with its original label.
            tvSendYzcode.setClickable(true);
            tvSendYzcode.setEnabled(true);
            tvSendYzcode.setText("获取验证码");
        }
    }

    /**
     * 配置授权页并拉起一键登录
     */
    private void oneKeyLogin() {
        // The custom view and page UI are set before getLoginToken opens the page; 5000 is the
        // timeout passed to the SDK.
        configLoginTokenPort();
        getLoginToken(5000);
    }

    /**
     * 初始化一键登录 SDK，设置密钥并检测当前环境是否可用
     */
    public void sdkInit(String AUTH_SECRET) {
        // Created before getInstance so the helper can report the checkEnvAvailable result to this
        // listener.
        mCheckListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only this code starts the pre-fetch and the authorisation page; any other
                    // code in this callback is ignored, and parse errors are only printed.
                    if ("600024".equals(tokenRet.getCode())) {
                        //环境检测通过，预先加速拉起授权页
                        accelerateLoginPage(5000);
                        oneKeyLogin();
                    }
                } catch (Exception e) {
                    //解析token错误
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                // A failed environment check records the flag, logs the message and tells the user.
                sdkAvailable = false;
                Log.e("TAG", "checkEnvAvailable：" + s);
                Toast.makeText(getApplicationContext(), "一键登录失败:" + s, Toast.LENGTH_SHORT).show();
            }
        };

        //获取PhoneNumberAuthHelper的实例
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener);
        //开启sdk日志
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        //设置密钥
        mPhoneNumberAuthHelper.setAuthSDKInfo(AUTH_SECRET);
        //检测当前环境是否支持认证业务
        mPhoneNumberAuthHelper.checkEnvAvailable(2);

        //UI界面设置相关
        mUIConfig = BaseUIConfig.init(mUIType, PhoneNumLoginActivity.this, mPhoneNumberAuthHelper);
    }

    /**
     * 调用sdk的accelerateLoginPage方法加速拉取授权页的步骤
     *
     * @param timeOut 超时时间
     */
    public void accelerateLoginPage(int timeOut) {
        // Results here are only logged. oneKeyLogin runs straight after this call, without waiting
        // for this callback.
        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {
                Log.e("TAG", "预取号成功: " + vendor);
            }

            @Override
            public void onTokenFailed(String vendor, String errorMsg) {
                //此处只是预取号结果回调，只打印日志
                Log.e("TAG", "预取号失败：, " + errorMsg);
            }
        });
    } // end accelerateLoginPage

    /**
     * 拉起授权页并获取登录token
     *
     * @param timeOut 超时时间
     */
    public void getLoginToken(int timeOut) {
        //拉起授权页前配置授权页
        mUIConfig.configAuthPage();
        // A new listener replaces the previous one each time the page is requested, and it must be
        // set before getLoginToken below.
        mTokenResultListener = new TokenResultListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // The page-opened code only logs. Login continues only on the token code
                    // below, and only when the token is not empty.
                    if ("600001".equals(tokenRet.getCode())) {
                        //调用授权页成功
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        //获取token成功
                        Log.i("TAG", "获取token成功");
                        oneKeyToken = tokenRet.getToken();
                        if (!TextUtils.isEmpty(oneKeyToken)){
                            //获取到token，用token进行登录
                            getResultWithToken(oneKeyToken);
                            // Detaching the listener stops further callbacks from this request
                            // once the token has been handed off.
                            mPhoneNumberAuthHelper.setAuthListener(null);
                        }
                    }
                } catch (Exception e) {
                    //解析token错误
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("TAG", "获取token失败："+ s);
                // On failure, the loading indicator is always hidden and the page closed, whatever
                // the code. The toast is skipped only when the code is 700000, and a parse error
                // skips just the toast.
                mPhoneNumberAuthHelper.hideLoginLoading();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if (!"700000".equals(tokenRet.getCode())) {
                        Toast.makeText(getApplicationContext(), "一键登录失败:"+s, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);
            }
        };
        //这里需要设置监听器，监听获取登录Token的状态
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        //调用获取登录Token方法，拉起授权页
        mPhoneNumberAuthHelper.getLoginToken(this, timeOut);
    }// end getLoginToken

    /**
     * 配置授权手机号 游客切换按钮
     */
    private void configLoginTokenPort() {
        // This runs on every one-key attempt, so earlier registrations are removed before the
        // custom view is added again.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        // API 26 gets SCREEN_ORIENTATION_BEHIND; every other API level locks the page to sensor
        // portrait.
        int screenOrientation = Build.VERSION.SDK_INT == 26 ?
                ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        // The dynamic TextView is registered under switch_acc_tv at root view 0; tapping it closes
        // the authorisation page without producing a token.
        mPhoneNumberAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder().setView(initDynamicView()).setRootViewId(0).setCustomInterface(new CustomInterface() {
            @Override
            public void onClick(Context context) {
                mPhoneNumberAuthHelper.quitLoginPage();//授权页消失
            }
        }).build());

        // setPrivacyState(false) is combined with a hidden checkbox. The animation, shake and logo
        // arguments are resource names the SDK looks up.
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))
                .setPrivacyState(false).setCheckboxHidden(true).setStatusBarColor(Color.TRANSPARENT).setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).setLightColor(true).setAuthPageActIn("in_activity", "out_activity").setAuthPageActOut("in_activity", "out_activity").setProtocolShakePath("protocol_shake").setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》").setLogoImgPath("mytel_app_launcher").setScreenOrientation(screenOrientation).create());
    }

    private View initDynamicView() {
        //动态view
        TextView textView = new TextView(this);
        // The view is 50 dp tall, as wide as its text, centred horizontally and placed 450 dp down
        // from the top of its parent; its text is 13 sp opaque grey.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(this, 50));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, ScreenUtil.dp2px(this, 450), 0, 0);
        textView.setText("-----  自定义view  -----");
        textView.setTextColor(0xff999999);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * 授权页一键登录成功后，关闭授权页并用 token 调用登录接口
     *
     * @param token 登录校验成功获取的 token
     */
    public void getResultWithToken(final String token) {
        // Work first goes to AliExecutorManager, then returns to the UI thread, where the page is
        // closed and the dialog shown. loginModel.oneKeyLogin reads the token from the oneKeyToken
        // field through getOneKeyToken, not from this parameter.
        AliExecutorManager.run(new Runnable() {
            public void run() {
                getPhoneNumber(token);
                PhoneNumLoginActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        PhoneNumLoginActivity.this.mPhoneNumberAuthHelper.quitLoginPage();
                        loadingDialog.show();
                        loginModel.oneKeyLogin();
                    }
                });
            }
        });
    }

    /**
     * 根据 token 获取手机号，当前直接返回空串
     *
     * @param token 前端 sdk 获取的凭证
     * @return 空字符串
     */
    public static String getPhoneNumber(String token) {

        return "";
    }

}
