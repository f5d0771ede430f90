/* Stand-in for the carrier one-key login SDK's PhoneNumberAuthHelper (a sign-in service, not rebuilt): the device's
   own line number, from Android's TelephonyManager, stands for the carrier's answer. With a number, the environment
   check passes (600024) and the login token is "onekey-<number>" (600000), which the backend replacement resolves to
   that number; with none, both fail with 600008. Results come through the current listener on the main thread.
   No login page is shown. */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    private static final String CODE_ENV_OK = "600024";
    private static final String CODE_TOKEN_OK = "600000";
    private static final String CODE_NO_NUMBER = "600008";
    private static final String MSG_NO_NUMBER = "无法获取本机号码";

    private final Context context;
    private final PnsReporter reporter = new PnsReporter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new HashMap<>();
    private TokenResultListener listener;
    private String authSDKInfo;
    private AuthUIConfig uiConfig;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(context, listener);
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
        authSDKInfo = secret;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void checkEnvAvailable(int type) {
        answer(CODE_ENV_OK, "终端环境检查支持认证", false);
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener preListener) {
        String number = lineNumber();
        handler.post(() -> {
            if (number != null) {
                preListener.onTokenSuccess(ret(CODE_TOKEN_OK, "预取号成功", null));
            } else {
                preListener.onTokenFailed(CODE_NO_NUMBER, MSG_NO_NUMBER);
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        answer(CODE_TOKEN_OK, "获取token成功", true);
    }

    /** Success (with the number's token when asked) or failure, to the current listener. */
    private void answer(String code, String msg, boolean withToken) {
        String number = lineNumber();
        handler.post(() -> {
            TokenResultListener current = listener;
            if (current == null) {
                return;
            }
            if (number != null) {
                current.onTokenSuccess(ret(code, msg, withToken ? "onekey-" + number : null));
            } else {
                current.onTokenFailed(ret(CODE_NO_NUMBER, MSG_NO_NUMBER, null));
            }
        });
    }

    // No login page is shown, so there is nothing to hide or close.
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /** The device's own number, or null when it is unknown or may not be read. */
    private String lineNumber() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String number = telephony == null ? null : telephony.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private static String ret(String code, String msg, String token) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        if (token != null) {
            json.addProperty("token", token);
        }
        return json.toString();
    }
}
