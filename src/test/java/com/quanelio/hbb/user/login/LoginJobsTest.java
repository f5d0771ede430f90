/*
 * Exercises the launcher, the agreement dialog, SMS codes, code and one-key login, and forced
 * re-login on an unknown token, against the server from Jobs.backend(). Tests tap the login
 * screen, then check toasts, which screen was started next, and what ended up in shared
 * preferences, MMKV and the server's records. loginScreen marks the agreement as accepted in MMKV
 * before building the screen. The agreement test builds the screen without that flag and sees the
 * dialog. Screens are closed after each test.
 */
package com.quanelio.hbb.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.Jobs;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.home.HomeFragment;
import com.quanelio.hbb.user.home.ServiceIntroductionActivity;
import com.quanelio.hbb.user.my.MyWebViewActivity;
import com.quanelio.hbb.user.my.XyActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Start, agreement, SMS code, login (code and one-key) and forced re-login, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Read for the SMS codes and users the server keeps.
     */
    private BackendServer server;
    /**
     * The same preferences file that RequestHeader.getToken reads the token from; tests read the
     * token and customerSeqId here.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        server = Jobs.backend();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
    }

    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    /** the login screen, the agreement already accepted */
    private static PhoneNumLoginActivity loginScreen() {
        // Set before the activity is built, so the agreement dialog does not show over the form.
        MMKV.defaultMMKV().putBoolean(Constant.YSTK, true);
        return Robolectric.buildActivity(PhoneNumLoginActivity.class).setup().get();
    }

    /**
     * Sets phone, code and agreement in one step; an empty string leaves that field blank for the
     * refusal cases.
     */
    private static void fill(Activity a, String phone, String code, boolean agreed) {
        ((EditText) a.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) a.findViewById(R.id.et_phone_yzm)).setText(code);
        ((CheckBox) a.findViewById(R.id.cb_login)).setChecked(agreed);
    }

    private static StartActivity launch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Runs two seconds of main-looper time, and the start screen must be finishing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(start.isFinishing());
        return start;
    }

    private static void toast(String text) {
        // Polled because these toasts follow a server reply; showedToast matches any toast shown
        // so far, not only the latest.
        Jobs.await("toast " + text, () -> ShadowToast.showedToast(text));
    }

    @Test
    public void launcherOpensLoginWithoutTokenAndMainWithOne() {
        // With no token stored, the start screen opens login; after signIn, the same start opens
        // MainActivity.
        Jobs.follow(launch(), PhoneNumLoginActivity.class);
        Jobs.signIn(Jobs.newPhone());
        Jobs.follow(launch(), MainActivity.class);
    }

    @Test
    public void agreementDialogShowsBothTextsUntilAccepted() throws Exception {
        // Built without the YSTK flag, so the agreement dialog shows on creation.
        PhoneNumLoginActivity login = Robolectric.buildActivity(PhoneNumLoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the whole dialog fits its window, 同意 included
        shadowOf(Looper.getMainLooper()).idle();
        // The button must have a positive width, and its right edge (x plus width) must not pass
        // the root view's width.
        View sure = dialog.findViewById(R.id.tv_sure);
        int[] at = new int[2];
        sure.getLocationInWindow(at);
        assertTrue(sure.getWidth() > 0 && at[0] + sure.getWidth() <= sure.getRootView().getWidth());
        dialog.findViewById(R.id.tv_yhxy).performClick();
        // The user agreement opens XyActivity, which hands its WebView HTML data directly; the
        // data is polled until it arrives.
        WebView agreement = Jobs.follow(login, XyActivity.class).findViewById(R.id.webView);
        Jobs.await("user agreement", () -> shadowOf(agreement).getLastLoadData() != null);
        assertTrue(shadowOf(agreement).getLastLoadData().data.contains("<h3>用户协议</h3>"));
        dialog.findViewById(R.id.tv_yszc).performClick();
        WebView policy = Jobs.follow(login, MyWebViewActivity.class).findViewById(R.id.webView);
        // The privacy link opens MyWebViewActivity with a URL. The shadow WebView only records
        // that URL, so the page is fetched here with OkHttp and checked.
        Request page = new Request.Builder().url(shadowOf(policy).getLastLoadedUrl()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(page).execute()) {
            assertTrue(response.body().string().contains("<h3>隐私政策</h3>"));
        }
        dialog.findViewById(R.id.tv_sure).performClick();
        // Accepting closes the dialog.
        assertFalse(dialog.isShowing());
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(PhoneNumLoginActivity.class).setup();
        // A second login screen shows no new dialog, which proves the acceptance was kept.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void smsCodeIsSentForTheTypedNumber() {
        PhoneNumLoginActivity login = loginScreen();
        String phone = Jobs.newPhone();
        fill(login, phone, "", false);
        // The code can be requested with the agreement unticked; only the number is needed.
        login.findViewById(R.id.tv_send_yzcode).performClick();
        toast("验证码已发送");
        // The server now holds a code for the typed number.
        assertNotNull(server.smsCode(phone));
    }

    @Test
    public void smsCodeRules() {
        PhoneNumLoginActivity login = loginScreen();
        login.findViewById(R.id.tv_send_yzcode).performClick();
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast());
        // After the empty-number refusal the button stays enabled, so no countdown has started.
        assertTrue(login.findViewById(R.id.tv_send_yzcode).isEnabled());
        // a short number goes out as typed (the app reads nothing of the reply); the server keeps no code
        fill(login, "1390", "", false);
        login.findViewById(R.id.tv_send_yzcode).performClick();
        toast("验证码已发送");
        // The server keeps no code for 1390.
        assertNull(server.smsCode("1390"));
        // The button is disabled once the request is sent, whatever the server did with it.
        assertFalse(login.findViewById(R.id.tv_send_yzcode).isEnabled());
    }

    @Test
    public void loginWithCodeStoresTokenAndOpensHome() {
        PhoneNumLoginActivity login = loginScreen();
        String phone = Jobs.newPhone();
        // Has the server issue a code for this phone, which smsCode then reads back.
        Jobs.post("shortmessage/bind?mobile=" + phone, null);
        fill(login, phone, server.smsCode(phone), true);
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishing marks the login as successful.
        Jobs.await("login", login::isFinishing);
        String seqId = (String) server.user(phone).get("seqId");
        // The customer seq id goes to both shared preferences and MMKV, and the phone goes to
        // MMKV.
        assertEquals(seqId, prefs.getString("customerSeqId", null));
        assertEquals(seqId, MMKV.defaultMMKV().getString(Constant.CUSTOMERSEQID, null));
        assertEquals(phone, MMKV.defaultMMKV().getString(Constant.PHONENUM, null));
        String token = prefs.getString(Constant.SP_TOKEN, "");
        // The stored token is accepted by the server, which answers code 200.
        assertEquals(200, Jobs.post("appcustlogin/getUserInfoByMobile", "{\"token\":\"" + token + "\"}")
                .get("code").getAsInt());
        MainActivity main = Jobs.follow(login, MainActivity.class);
        // Home must be the fragment shown in the main container.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout_container) instanceof HomeFragment);
    }

    @Test
    public void oneKeyLoginUsesTheDeviceNumber() {
        String phone = Jobs.newPhone();
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the line number on TelephonyManager make one-key login read this
        // phone.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(phone);
        PhoneNumLoginActivity login = loginScreen();
        // a number typed earlier is not the account's
        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13800000000");
        login.findViewById(R.id.ll_one_key).performClick();
        Jobs.await("one-key login", login::isFinishing);
        // The signed-in account is the device number's, not the typed 13800000000.
        assertEquals(server.user(phone).get("seqId"), prefs.getString("customerSeqId", null));
        Jobs.follow(login, MainActivity.class);
        // Polled rather than read once, since this value can be written after the switch to
        // MainActivity.
        Jobs.await("the account's number", () -> phone.equals(MMKV.defaultMMKV().getString(Constant.PHONENUM, null)));
    }

    @Test
    public void loginRefusals() {
        PhoneNumLoginActivity login = loginScreen();
        String phone = Jobs.newPhone();
        // Each case leaves exactly one rule unmet — no phone, no code, no agreement — and expects
        // that rule's toast. This matches the screen checking them in that order.
        Object[][] cases = {{"", "1", true, "请输入手机号！"}, {phone, "", true, "请输入手机验证码！"},
                {phone, "1", false, "请同意隐私政策处和用户协议！"}};
        for (Object[] c : cases) {
            fill(login, (String) c[0], (String) c[1], (Boolean) c[2]);
            login.findViewById(R.id.tv_login).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        Jobs.post("shortmessage/bind?mobile=" + phone, null);
        // A code the server rejects, answered with 验证码错误.
        fill(login, phone, "0", true);
        login.findViewById(R.id.tv_login).performClick();
        toast("验证码错误");
        // no line number: the one-key stand-in fails as the SDK does
        login.findViewById(R.id.ll_one_key).performClick();
        Jobs.await("one-key refused", () -> ShadowToast.getTextOfLatestToast().startsWith("一键登录失败"));
        // The failed one-key login leaves the screen open and stores no token.
        assertFalse(login.isFinishing());
        assertEquals("", prefs.getString(Constant.SP_TOKEN, ""));
        // with the server down the failure is told and the screen is free again
        Jobs.offline();
        login.findViewById(R.id.tv_login).performClick();
        toast("请求失败，请稍后重试");
        // The latest dialog is closed after the failure, so the user can try again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void unknownTokenClosesEveryScreenAndOpensLogin() throws InterruptedException {
        // replies still on their way to an earlier test's screens may rebuild the cached service
        for (int i = 0; i < 10; i++) {
            // Ten rounds of a 50 ms sleep and a looper idle let those replies land before this
            // test sets up its own backend.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Jobs.backend();
        // A token the server does not know.
        prefs.edit().putString(Constant.SP_TOKEN, "expired").commit();
        // Two screens are open so the test can show that every screen closes, not just the one
        // whose request was refused.
        Activity other = Robolectric.buildActivity(ServiceIntroductionActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        toast("登录过期，请重新登录");
        assertTrue(main.isFinishing());
        assertTrue(other.isFinishing());
        // The login screen is started from main.
        Jobs.follow(main, PhoneNumLoginActivity.class);
    }
}
