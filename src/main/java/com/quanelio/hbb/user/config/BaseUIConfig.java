/*
 * Builds the look of the one-tap login page and hands it to the PhoneNumberAuthHelper. init wraps
 * an activity and a helper in a config object. configAuthPage then builds one AuthUIConfig with
 * the app colour, a hidden privacy checkbox, bracketed vendor privacy names and portrait
 * orientation, and sets it on the helper.
 */
package com.quanelio.hbb.user.config;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import androidx.core.content.ContextCompat;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.quanelio.hbb.user.R;

/**
 * 一键登录授权页的界面配置。init 按 uiType 建配置，拉起授权页前调用 configAuthPage 交给 SDK。
 */
public class BaseUIConfig {
    protected Activity mActivity;
    protected PhoneNumberAuthHelper mAuthHelper;

    /**
     * Protected, so outside code goes through init; both references are kept for configAuthPage to
     * use later.
     */
    protected BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    /**
     * 目前只有竖屏全屏一种授权页样式，uiType 的取值都用它。
     */
    public static BaseUIConfig init(int uiType, Activity activity, PhoneNumberAuthHelper authHelper) {
        return new BaseUIConfig(activity, authHelper);
    }

    /**
     * 授权页的协议文字与状态栏用 App 的颜色，隐私勾选框隐藏，竖屏显示。
     */
    public void configAuthPage() {
        // Read once and reused for the privacy link colour and the status bar, so the two always
        // match.
        int themeColor = ContextCompat.getColor(mActivity, R.color.color_28AE3D);
        // The agreement starts unchecked and its checkbox is hidden, so the user cannot tick the
        // box on this page.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyColor(ContextCompat.getColor(mActivity, R.color.text_gary), themeColor)
                .setPrivacyState(false)
                .setCheckboxHidden(true)
                .setStatusBarColor(themeColor)
                .setLightColor(false)
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .create());
    }
}
