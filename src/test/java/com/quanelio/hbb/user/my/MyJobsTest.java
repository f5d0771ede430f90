/*
 * Drives the user app's My tab end to end under Robolectric, against the backend server that Jobs
 * provides. setUp signs a fresh phone number in before each test, and the After method closes
 * every screen. openMy starts MainActivity, switches to the My tab and blocks until the profile
 * reply has put the signed-in number on screen. open builds on openMy: it clicks a row and uses
 * Jobs.follow to return the activity that MainActivity started. Tests then check both the screen
 * (texts, toasts, list rows bound through each list's own adapter) and the user record the server
 * stored. The static helpers frames, text, toast and row carry no per-test state.
 */
package com.quanelio.hbb.user.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.Jobs;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.login.PhoneNumLoginActivity;
import com.quanelio.hbb.user.my.view.UsingCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** My tab jobs: profile, personal info, coupons, invite, account deletion, texts, service hub, customer centre. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /**
     * Backend the tests read back from after driving the UI: user records by phone and the last
     * feedback sent.
     */
    private BackendServer server;
    /**
     * Number signed in for this test; openMy waits for it to appear, and the expected display name
     * is cut from it.
     */
    private String phone;
    private String token;
    /**
     * Kept so a test can pause and resume the same MainActivity that openMy built.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Set only by openMy; open and loginStarted read it, so a test must call openMy or open before
     * using them.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Order matters: the backend comes first, then a new number, then sign-in. Each test gets
        // its own user, so server.user(phone) never sees another test's edits.
        server = Jobs.backend();
        phone = Jobs.newPhone();
        token = Jobs.signIn(phone);
    }

    @After
    public void closeScreens() {
        // Finishes the screens a test left open, so later tests do not find them.
        Jobs.closeScreens();
    }

    /** MainActivity on the My tab, once the profile has arrived. */
    private MainActivity openMy() {
        // setup() runs create, start and resume, so the tab bar's views exist before the click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.ll_mypage).performClick();
        // Returns only once tv_phone equals the signed-in number. Later reads of the name, or
        // clicks that depend on the profile, rely on this.
        Jobs.await("the profile", () -> phone.equals(text(main, R.id.tv_phone)));
        return main;
    }

    /**
     * Opens a row of the My tab and returns the started screen of the given class. main is
     * reassigned here through openMy.
     */
    private <T extends Activity> T open(int rowOnMy, Class<T> type) {
        openMy().findViewById(rowOnMy).performClick();
        return Jobs.follow(main, type);
    }

    /** Lets a second pass: layout (the pagers make their pages then) and clock-based checks. */
    static void frames() {
        // Advances the paused main looper's clock by one second, running posted work and any
        // delayed work that falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static String text(Activity a, int id) {
        // The id must name a TextView or a subclass of it, or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        // Null when no toast has been shown in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    /** What row pos of the list shows in view id, bound by the list's own adapter. */
    static String row(RecyclerView list, int pos, int id) {
        // A fresh holder is created and bound instead of reading one on screen, so this works
        // before the list has laid out; pos must be below the adapter's item count.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private String loginStarted() {
        // peek leaves the start request queued, so the next line can take it off with
        // getNextStartedActivity.
        Jobs.await("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        // A missing token key would print as token=null, which the tests' expected strings do not
        // match.
        return next.getComponent().getClassName() + " token=" + main.getSharedPreferences(Constant.SP_FILE_NAME,
                Context.MODE_PRIVATE).getString(Constant.SP_TOKEN, null);
    }

    @Test
    public void profileShowsNameAndNumber() {
        openMy();
        // The name is the prefix plus the number from index 7 on; for example 13800001234 gives
        // the prefix followed by 1234.
        assertEquals("用户" + phone.substring(7), text(main, R.id.tv_name));
    }

    @Test
    public void editPersonalInfoAndAvatar() throws IOException {
        // Grants the image permissions so the screen's permission checks pass and the picker
        // dialog opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        SettingActivity setting = open(R.id.ll_setting, SettingActivity.class);
        // Waits for the form to be filled from the profile before touching the avatar row.
        Jobs.await("the form", () -> phone.equals(text(setting, R.id.tv_mobile)));
        frames(); // the picker ignores a second open within 600 ms of boot time
        setting.findViewById(R.id.rl_header).performClick();
        // Chooses the album entry in the dialog the avatar row opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // A small real file on disk, so the upload has something to read at the picked path.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(media));
        // Invokes the selector's result listener directly with one picked item, as though the user
        // had chosen the file in the picker.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // the profile the screen asked for first has arrived by the time the upload is answered
        Jobs.await("the upload", () -> uploaded(setting));
        ((EditText) setting.findViewById(R.id.et_nick)).setText("小明");
        ((EditText) setting.findViewById(R.id.et_name)).setText("王小明");
        // The sex dialog: pick female, then confirm; the server then holds gender as the Double
        // 2.0.
        setting.findViewById(R.id.rl_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        setting.findViewById(R.id.tv_commit).performClick();
        // The success toast appears only after the update reply arrives.
        Jobs.await("the update", () -> "修改成功".equals(toast()));
        assertEquals("小明", server.user(phone).get("nickName"));
        assertEquals("王小明", server.user(phone).get("name"));
        assertEquals(2.0, server.user(phone).get("gender"));
        // The stored avatar URL points at the uploaded file.
        assertTrue(((String) server.user(phone).get("avatarUrl")).contains("/files/"));
    }

    /**
     * Reads the private imgurl field by reflection; non-null means the upload reply was stored. A
     * missing field fails the test instead of returning false.
     */
    private static boolean uploaded(SettingActivity setting) {
        try {
            java.lang.reflect.Field f = SettingActivity.class.getDeclaredField("imgurl");
            f.setAccessible(true);
            return f.get(setting) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void redeemCodeShowsInMyCoupons() {
        // Redeems a code the server knows and expects it in the first coupon tab.
        CouponActivity coupons = open(R.id.rl_myquan, CouponActivity.class);
        ((EditText) coupons.findViewById(R.id.et_exchangecoupon)).setText("XINREN10");
        coupons.findViewById(R.id.tv_exchangecoupon).performClick();
        // Gives the pager a pass in which it creates its fragments.
        frames();
        List<Fragment> tabs = coupons.getSupportFragmentManager().getFragments();
        // Keeps only the coupon pages; index 0 is expected to hold the redeemed coupon and index 1
        // to be empty.
        tabs.removeIf(f -> !(f instanceof CouponFragment));
        RecyclerView unused = tabs.get(0).getView().findViewById(R.id.rv_coupon);
        // Exactly one coupon must be listed after the redeem.
        Jobs.await("the redeemed coupon", () -> unused.getAdapter().getItemCount() == 1);
        assertEquals("兑换成功", toast());
        assertEquals("新人券", row(unused, 0, R.id.tv_coupon_name));
        // The second tab shows its no-data placeholder.
        assertEquals(View.VISIBLE, tabs.get(1).getView().findViewById(R.id.ll_nodata).getVisibility());
    }

    @Test
    public void inviteShowsMyShareCode() throws IOException {
        InvitePrizeActivity invite = open(R.id.rl_invite, InvitePrizeActivity.class);
        // The screen shows the share code the server stored for this user.
        assertEquals(server.user(phone).get("shareCode"), text(invite, R.id.tv_sharecode));
        invite.findViewById(R.id.tv_invite).performClick();
        // No WeChat app is installed in the test device, so the share is refused with a toast.
        assertEquals("未安装微信应用，请先安装微信", toast());
        // where WeChat is installed the app may see it (targetSdk 34: package visibility)
        assertTrue(new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8)
                .matches("(?s).*<queries>\\s*<package android:name=\"com.tencent.mm\" />\\s*</queries>.*"));
    }

    @Test
    public void deleteAccount() {
        // Account deletion asks for confirmation in a dialog first.
        openMy().findViewById(R.id.rl_zhzx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The app returns to phone login with the stored token written empty.
        assertEquals(PhoneNumLoginActivity.class.getName() + " token=", loginStarted());
        // The server records a cancellation request and does not delete the user.
        assertEquals("CANCEL_APPLY", server.user(phone).get("status"));
    }

    @Test
    public void userAgreementAndPrivacyPolicy() {
        XyActivity agreement = open(R.id.rl_yhxy, XyActivity.class);
        WebView page = agreement.findViewById(R.id.webView);
        // The agreement comes as HTML data passed to loadData, so the test waits until data has
        // been loaded.
        Jobs.await("the agreement", () -> shadowOf(page).getLastLoadData() != null);
        assertTrue(shadowOf(page).getLastLoadData().data.contains("<h3>用户协议</h3>"));
        // main is still the My tab under the agreement screen, so its privacy row can be clicked
        // directly.
        main.findViewById(R.id.rl_yszc).performClick();
        MyWebViewActivity policy = Jobs.follow(main, MyWebViewActivity.class);
        String url = shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl();
        // The policy is loaded by URL; fetching that URL from the server must return the policy
        // heading.
        assertTrue(url, Jobs.fetch(url, null).contains("<h3>隐私政策</h3>"));
    }

    @Test
    public void profileOfAnExpiredSessionGoesToLogin() {
        openMy();
        // commit writes synchronously, so the token is replaced before the activity comes back.
        main.getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).edit()
                .putString(Constant.SP_TOKEN, "expired").commit();
        // Pausing and resuming makes the tab ask for the profile again, now with the rejected
        // token.
        controller.pause().resume();
        assertEquals(PhoneNumLoginActivity.class.getName() + " token=", loginStarted());
    }

    @Test
    public void claimReportsAndApplicationProgress() {
        // Creates two reports straight on the server: orderType 1 for the user's own, and
        // orderType 2 with userType 2 for one filed by a driver.
        Jobs.fetch("service/orders/insert", "{\"serviceNum\":\"BA-MINE\",\"contactsName\":\"王\",\"contactsTel\":\""
                + phone + "\",\"orderType\":1}");
        Jobs.fetch("service/orders/insert", "{\"serviceNum\":\"BA-DRIVER\",\"contactsName\":\"李\",\"contactsTel\":\""
                + phone + "\",\"orderType\":2,\"userType\":2}");
        UsingCarActivity hub = open(R.id.rl_service_control, UsingCarActivity.class);
        hub.findViewById(R.id.ll_bazx).performClick();
        ReportListActivity reports = Jobs.follow(hub, ReportListActivity.class);
        // Lets the report screen lay out both lists before their counts are read.
        frames();
        RecyclerView byDriver = reports.findViewById(R.id.rv_report);
        RecyclerView mine = reports.findViewById(R.id.rv_report_my);
        // Each list must hold exactly its one report.
        Jobs.await("both lists", () -> byDriver.getAdapter().getItemCount() == 1 && mine.getAdapter().getItemCount() == 1);
        assertEquals("报案订单号：BA-DRIVER", row(byDriver, 0, R.id.tv_report_num));
        assertEquals("意外受伤", row(byDriver, 0, R.id.tv_report_type));
        assertEquals("报案订单号：BA-MINE", row(mine, 0, R.id.tv_report_num));
        assertEquals("待受理", row(mine, 0, R.id.tv_status));
        // one 我要报案, and it opens the report centre
        ArrayList<View> send = new ArrayList<>();
        // Matches visible text, so exactly one 我要报案 button must exist across the whole window.
        reports.getWindow().getDecorView().findViewsWithText(send, "我要报案", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, send.size());
        send.get(0).performClick();
        Jobs.follow(reports, ReportCenterActivity.class);
        // The hub is still alive under the report screens and can open the next entry.
        hub.findViewById(R.id.ll_apply_progress).performClick();
        ApplyProgressActivity progress = Jobs.follow(hub, ApplyProgressActivity.class);
        RecyclerView applied = progress.findViewById(R.id.recyclerview);
        // The progress list shows only the user's own report, not the driver's.
        Jobs.await("my applications", () -> applied.getAdapter().getItemCount() == 1);
        assertEquals("报案订单号：BA-MINE", row(applied, 0, R.id.tv_report_num));
    }

    @Test
    public void faqAndClaimProcess() {
        UsingCarActivity hub = open(R.id.rl_service_control, UsingCarActivity.class);
        hub.findViewById(R.id.rl_commen_ques).performClick();
        CommonProblemActivity faq = Jobs.follow(hub, CommonProblemActivity.class);
        // Both texts come from the server and are checked by their opening words only.
        Jobs.await("the FAQ", () -> text(faq, R.id.tv_content).startsWith("问：下单后多久有司机接单？"));
        hub.findViewById(R.id.rl_apply_liucheng).performClick();
        ApplyFlowPathActivity process = Jobs.follow(hub, ApplyFlowPathActivity.class);
        Jobs.await("the claim process", () -> text(process, R.id.tv_content).startsWith("1. 在“报案中心”"));
    }

    @Test
    public void customerCentreHelpArticleAndFeedback() {
        CustomerCenterActivity centre = open(R.id.rl_customer_center, CustomerCenterActivity.class);
        // Lays out the recycler first; otherwise findViewHolderForAdapterPosition(2) returns null.
        frames();
        ((RecyclerView) centre.findViewById(R.id.rv_customer)).findViewHolderForAdapterPosition(2).itemView.performClick();
        ProblemDetailActivity article = Jobs.follow(centre, ProblemDetailActivity.class);
        assertEquals("如何取消订单", text(article, R.id.tv_title));
        assertTrue(text(article, R.id.tv_describe).startsWith("如需取消订单"));
        centre.findViewById(R.id.tv_feedback).performClick();
        FeedbackActivity feedback = Jobs.follow(centre, FeedbackActivity.class);
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("司机很准时");
        feedback.findViewById(R.id.tv_commit).performClick();
        // The feedback screen closes itself once the server has accepted the text.
        Jobs.await("the screen to close", feedback::isFinishing);
        assertEquals("司机很准时", server.lastFeedback().get("requestContent"));
    }

    @Test
    public void refusalsShown() {
        CouponActivity coupons = open(R.id.rl_myquan, CouponActivity.class);
        // An empty code is refused on the device, before any request is sent.
        coupons.findViewById(R.id.tv_exchangecoupon).performClick();
        assertEquals("请输入兑换码！", toast());
        ((EditText) coupons.findViewById(R.id.et_exchangecoupon)).setText("NOSUCHCODE");
        coupons.findViewById(R.id.tv_exchangecoupon).performClick();
        Jobs.await("the refusal", () -> "兑换码无效".equals(toast()));
        // Built directly, without the customer centre, to check its empty-text check.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入建议内容", toast());

        // with the server down: the failure is told, and settings open without the profile
        Jobs.offline();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("司机很准时");
        feedback.findViewById(R.id.tv_commit).performClick();
        // The failed submit is reported by a toast and the screen stays open.
        Jobs.await("the failed feedback", () -> "提交失败，请稍后重试".equals(toast()));
        // A fresh MainActivity, whose profile request now fails.
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        offline.findViewById(R.id.ll_mypage).performClick();
        // Waits until the loading dialog is dismissed after the failure.
        Jobs.await("the failed profile", () -> !ShadowDialog.getLatestDialog().isShowing());
        offline.findViewById(R.id.ll_setting).performClick();
        // Settings still open without a loaded profile.
        Jobs.follow(offline, SettingActivity.class);
    }
}
