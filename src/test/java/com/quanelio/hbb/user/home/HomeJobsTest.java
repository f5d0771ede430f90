/*
 * Drives the customer app's Home tab and its moving-order screens inside Robolectric, checking
 * both what the screens show and what the backend records. Each test signs in a number from
 * Jobs.newPhone, then opens MainActivity or ConfirmOrderActivity and follows the screens they
 * start, using `find` and `row` to locate views by their text and `Jobs.await` for anything that
 * loads later. Order tests share one path: `openConfirm`, then `fillForm`, which sets two route
 * stops through EventBus and answers the time and follower dialogs, then `placeOrder`, after which
 * a pay sheet is acted on. `repriced` wraps each step that must change the shown price, and
 * `returnTo` delivers a finished child screen's result to its parent.
 */
package com.quanelio.hbb.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.Jobs;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.AddressBean;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.order.ReceivingOrdersActivity;
import com.quanelio.hbb.user.utils.WheelView;

import cn.jzvd.JzvdStd;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The Home tab's jobs against the backend replacement: the page, city, customer service, texts,
 * video and advert, moving packages, companies and coupons; then a moving order: addresses, the
 * order with its extras, and paying it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * The number signed in for the current test; the backend's coupon, user and order lookups
     * below are keyed by it.
     */
    private String phone;
    /**
     * Set only by openHome; tests that never open Home leave it null.
     */
    private MainActivity main;
    /**
     * Set only by openConfirm, which every order test calls before touching the form.
     */
    private ConfirmOrderActivity confirm;

    /**
     * Runs before each test, so every test starts signed in with the number Jobs.newPhone returns
     * rather than sharing a customer with another test.
     */
    @Before
    public void setUp() {
        Jobs.backend();
        phone = Jobs.newPhone();
        Jobs.signIn(phone);
    }

    /**
     * Runs after each test so screens opened by one test do not outlive it.
     */
    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    /** MainActivity on its Home tab, once the moving packages are there. */
    private void openHome() {
        // setup() drives the activity through create, start, resume and visible, so its first
        // requests are already sent when the wait begins.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The package name view only exists once the packages have been laid out, so later lookups
        // of price, tabs and images can assume the page is filled.
        Jobs.await("the moving packages", () -> main.findViewById(R.id.tv_type_name) != null);
    }

    private TabLayout tabs() {
        return main.findViewById(R.id.tab_home);
    }

    /** The order screen as the first package's 下单 opens it, in the city Home stored. */
    private void openConfirm() {
        // commit() writes the city before the activity is built, so ConfirmOrderActivity finds 武汉
        // already stored, as it would after Home had run.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE)
                .edit().putString("city", "武汉").commit();
        // The extras carry the values the first package's order button passes; seqId and
        // cartypeseqid are both 101, and CHANGE_HOUSE is the service type the package-detail test
        // also expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("cartype", "MINI_JEEP").putExtra("seqId", "101")
                .putExtra("cartypeseqid", "101").putExtra("serverType", "CHANGE_HOUSE");
        confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // The phone field only equals the signed-in number once the screen has loaded the
        // customer, so later steps start from a loaded form.
        Jobs.await("the customer's number", () -> text(confirm, R.id.tv_phonenum).equals(phone));
    }

    private static ShadowWebView web(Activity a) {
        // Billing rules, agreement and charging standard screens all show their text in this
        // WebView; getLastLoadDataWithBaseURL stays null until the page has loaded data into it.
        return shadowOf((WebView) a.findViewById(R.id.webview_billrule));
    }

    private static String text(Activity a, int id) {
        // Throws if the id is not a TextView on that activity, so callers pass only text view ids.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under root showing text, or null. */
    private static View find(View root, String text) {
        // Depth-first, checking a view before its children and children in index order, so the
        // first exact, whole-text match wins; a partial match is not found.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        // Views that are neither TextView nor ViewGroup end the branch with no match.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The list row under root that shows text, once it is there. */
    private static View row(View root, String text) {
        // The wait only tests for the text, so the view is looked up again below once it is there.
        Jobs.await(text, () -> find(root, text) != null);
        View v = find(root, text);
        // Climbs from the matching text view to the child held directly by a RecyclerView, so the
        // text must sit inside a list row; clicking the result clicks the whole row, and ids of
        // sibling views in that row can be found from it.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Same as the view form, starting from the list with id `list` on the activity.
     */
    private static View row(Activity a, int list, String text) {
        return row(a.findViewById(list), text);
    }

    private static View dialog() {
        // Only the latest dialog is seen, so after a dialog opens another, calls reach the newer
        // one; the result is null when no dialog has been shown.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : d.getWindow().getDecorView();
    }

    /** Hands the result child left to the activity that started it. */
    private static void returnTo(Activity parent, Activity child) {
        // The child's own starting intent, result code and result intent are handed to the parent,
        // so the parent's result handling runs just as if the child had finished on a device; the
        // test must call this itself.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void homeShowsServicesPackagesImagesAndName() {
        // The name is saved before Home opens, so the customer details Home loads already carry 李四
        // and end up in the shared preferences checked at the end.
        Jobs.post("custlogin/updateSelective", "{\"name\":\"李四\"}");
        openHome();
        assertEquals("劳务工", text(main, R.id.tv_workers));
        // Four vehicle tabs from the test backend, the first being 小面包车.
        assertEquals(4, tabs().getTabCount());
        assertEquals("小面包车", tabs().getTabAt(0).getText().toString());
        // the first package: 88 + 50 from the first page's surcharge
        assertEquals("138.0起", text(main, R.id.tv_price));
        assertEquals("单人套餐", text(main, R.id.tv_type_name));
        // The three images load separately, so the wait holds until every one has a drawable.
        Jobs.await("advert and content images", () -> ((ImageView) main.findViewById(R.id.iv_easy_moving)).getDrawable() != null
                && ((ImageView) main.findViewById(R.id.iv_service_content)).getDrawable() != null
                && ((ImageView) main.findViewById(R.id.iv_service_content2)).getDrawable() != null);
        SharedPreferences sp = main.getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        Jobs.await("the customer's name", () -> "李四".equals(sp.getString("phoneName", "")));
    }

    @Test
    public void pickingACityReloadsThePackages() {
        openHome();
        main.findViewById(R.id.ll_location).performClick();
        CityPickerActivity picker = Jobs.follow(main, CityPickerActivity.class);
        // The city list is shown in a dialog over the picker; picking 北京 finishes the picker.
        find(dialog(), "北京").performClick();
        assertTrue(picker.isFinishing());
        // The result is delivered as cancelled with no data, yet the location label still changes,
        // so the new city does not reach Home through the result intent.
        shadowOf(main).receiveResult(picker.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals("北京", text(main, R.id.tv_location));
        // the server has no packages in 北京
        Jobs.await("the packages of 北京", () -> tabs().getTabCount() == 0);
    }

    @Test
    public void callCustomerService() {
        openHome();
        // The click sits inside the condition, so it is repeated on every check until some
        // activity has been started; peek leaves that intent queued for getNextStartedActivity to
        // take.
        Jobs.await("the dialer", () -> {
            main.findViewById(R.id.tv_consult).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialled is the customer service number the backend returns, prefixed with
        // tel:.
        assertEquals("tel:027-87654321", dial.getDataString());
    }

    @Test
    public void readServiceIntroductionBillingRulesAndAgreement() {
        openHome();
        main.findViewById(R.id.tv_service_introduction).performClick();
        assertEquals("服务介绍", text(Jobs.follow(main, ServiceIntroductionActivity.class), R.id.title));
        main.findViewById(R.id.tv_charging_standard).performClick();
        EasyMovingActivity charges = Jobs.follow(main, EasyMovingActivity.class);
        // The charging standard text arrives after the screen opens, so its WebView is polled
        // before its data is read.
        Jobs.await("the charging standard", () -> web(charges).getLastLoadDataWithBaseURL() != null);
        assertTrue(web(charges).getLastLoadDataWithBaseURL().data.contains("计费规则说明"));
        openConfirm();
        confirm.findViewById(R.id.rl_charging_explain).performClick();
        BillingRulesActivity rules = Jobs.follow(confirm, BillingRulesActivity.class);
        // The agreement opens a second BillingRulesActivity, so rules and agreement are two
        // screens that load separately and are awaited together.
        confirm.findViewById(R.id.tv_user_agree).performClick();
        BillingRulesActivity agreement = Jobs.follow(confirm, BillingRulesActivity.class);
        Jobs.await("both texts", () -> web(rules).getLastLoadDataWithBaseURL() != null
                && web(agreement).getLastLoadDataWithBaseURL() != null);
        assertTrue(web(rules).getLastLoadDataWithBaseURL().data.contains("订单价格=起步价"));
        assertTrue(web(agreement).getLastLoadDataWithBaseURL().data.contains("<h3>用户服务协议</h3>"));
    }

    @Test
    public void watchIntroVideoAndOpenAdvert() throws IOException {
        openHome();
        ImageView advert = main.findViewById(R.id.iv_easy_moving);
        // The advert image must be loaded before it is clicked, or the click below may not open
        // the advert page.
        Jobs.await("the advert", () -> advert.getDrawable() != null);
        main.findViewById(R.id.iv_video_play).performClick();
        // the intro clip, copied from the app's assets, in one player
        File intro = new File(((JzvdStd) main.findViewById(R.id.jzvd_videoview)).jzDataSource.getCurrentUrl().toString());
        assertTrue(intro.length() > 10);
        // the advert's video streams in the other
        VideoView video = (VideoView) ((ViewGroup) main.findViewById(R.id.videoPlayer)).getChildAt(0);
        assertEquals("http://localhost:18080/media/easy-moving.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // A real HTTP request to the same URL checks that the backend serves the clip with a video
        // Content-Type, not just that the player was given a URL.
        assertEquals("video/mp4", new OkHttpClient().newCall(new Request.Builder()
                .url(shadowOf(video).getVideoURIString()).build()).execute().header("Content-Type"));
        advert.performClick();
        EasyMovingActivity page = Jobs.follow(main, EasyMovingActivity.class);
        ImageView longImage = page.findViewById(R.id.iv_long_img);
        Jobs.await("the advert page", () -> longImage.getDrawable() != null);
        // The advert page shows the long image and hides the WebView that the same activity uses
        // for the charging standard.
        assertEquals(View.GONE, page.findViewById(R.id.webview_billrule).getVisibility());
    }

    @Test
    public void browsePackageDetailsAndOrderFromThem() {
        openHome();
        main.findViewById(R.id.tv_car_details).performClick();
        // its pages are laid out before the detail arrives, as a device's network is slower than a frame
        CarDetailsActivity details = Robolectric.buildActivity(CarDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).create().start().postCreate(null).visible().resume().get();
        // Four detail tabs are laid out before any spec text arrives.
        assertEquals(4, ((TabLayout) details.findViewById(R.id.tab_car_detail)).getTabCount());
        // tv_1 shows the length and tv_8 the rear axle once the detail has arrived; waiting on
        // tv_1 covers both.
        Jobs.await("the car's specs", () -> text(details, R.id.tv_1).equals("车长：2.7米"));
        assertEquals("后桥：整体式", text(details, R.id.tv_8));
        details.findViewById(R.id.tv_place_order).performClick();
        // The order intent is only checked, not launched, so the package's ids and the
        // CHANGE_HOUSE service type are what is verified.
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("101", order.getStringExtra("cartypeseqid"));
        assertEquals("CHANGE_HOUSE", order.getStringExtra("serverType"));
    }

    @Test
    public void browseRecommendedCompanies() {
        openHome();
        main.findViewById(R.id.rl_company_moving).performClick();
        CompanyMovingActivity companies = Jobs.follow(main, CompanyMovingActivity.class);
        assertNotNull(row(companies, R.id.rv_company, "武汉江城物流搬运中心"));
        // Two companies in the list: the one named above is one of them.
        assertEquals(2, ((RecyclerView) companies.findViewById(R.id.rv_company)).getAdapter().getItemCount());
    }

    @Test
    public void claimActivityCoupons() {
        openHome();
        main.findViewById(R.id.iv_service_content2).performClick();
        HomeActivityCouponActivity coupons = Jobs.follow(main, HomeActivityCouponActivity.class);
        // The claim button is found inside the coupon's own row, so the right coupon is claimed
        // even if the list holds more.
        row(coupons, R.id.rv_order, "搬家立减20元").findViewById(R.id.tv_click).performClick();
        Jobs.await("the claim", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend now holds one coupon for this number, named 搬家券, which the activity coupon
        // 搬家立减20元 hands out.
        assertEquals("搬家券", ((Map<?, ?>) Jobs.backend().coupons(phone).get(0)).get("couponName"));
        // The row is looked up again so the second click hits the row as it is after the first
        // claim.
        row(coupons, R.id.rv_order, "搬家立减20元").findViewById(R.id.tv_click).performClick();
        Jobs.await("the refusal", () -> "您已领取过该活动的优惠券".equals(ShadowToast.getTextOfLatestToast()));
        // The refused claim adds nothing: the count stays at one.
        assertEquals(1, Jobs.backend().coupons(phone).size());
    }

    /**
     * Picks a place for route stop `stop` through the address screens, and on the map screen a
     * suggestion for `search` when given; the distance the list showed, if any.
     */
    private String pickAddress(int stop, String keyword, String place, String search, String suggestion, String detail) {
        ((RecyclerView) confirm.findViewById(R.id.rv_add_address)).getChildAt(stop).performClick();
        PoiActivity poi = Jobs.follow(confirm, PoiActivity.class);
        RecyclerView places = poi.findViewById(R.id.rv_near_address);
        // The nearby list fills from the city centre before any keyword is typed, so typing a
        // keyword afterwards is a separate, later list.
        Jobs.await("places near the city centre", () -> places.getChildCount() > 0);
        if (keyword != null) {
            ((EditText) poi.findViewById(R.id.et_goto)).setText(keyword);
        }
        // The distance view is taken from the row before it is clicked, since the click moves on
        // to the next screen; a row without that view makes the method return null.
        View row = row(poi, R.id.rv_near_address, place);
        TextView distance = row.findViewById(R.id.tv_address_distance);
        row.performClick();
        WriteAddressActivity write = Jobs.follow(poi, WriteAddressActivity.class);
        // the detail first: a suggestion picked after it keeps it once
        ((EditText) write.findViewById(R.id.et_detail_address)).setText(detail);
        // With `search` set, the suggestion for it replaces the place picked on the previous
        // screen, while the detail typed above is kept.
        if (search != null) {
            ((EditText) write.findViewById(R.id.et_address)).setText(search);
            row(write, R.id.rv_near_address, suggestion).performClick();
        }
        write.findViewById(R.id.tv_confirm).performClick();
        return distance == null ? null : distance.getText().toString();
    }

    @Test
    public void chooseAddresses() {
        openConfirm();
        // Location permissions are granted before the first address screen opens, so the nearby
        // list can start from a location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // the map service gives metres
        assertTrue(pickAddress(0, null, "江汉路步行街", null, null, "3栋").matches("\\d+m"));
        // the map screen's own search replaces the place picked before it
        pickAddress(1, "光谷", "光谷步行街", "天河", "武汉天河国际机场", "5号");
        // Each route row shows the province, city and district of the place with the detail
        // appended: 江汉路 plus 3栋 for the first stop, and the airport's road plus 5号 for the second.
        assertNotNull(row(confirm, R.id.rv_add_address, "湖北省武汉市江汉区江汉路3栋"));
        assertNotNull(row(confirm, R.id.rv_add_address, "湖北省武汉市黄陂区机场大道5号"));
        // With two stops chosen the price moves off its ￥0.00 start.
        Jobs.await("a price", () -> !text(confirm, R.id.tv_price).equals("￥0.00"));
    }

    /** Route stop `index` (1-based) set the way the address screens hand it over. */
    private void placeAt(int index, String title, double lat, double lng) {
        // Only title, address, coordinates, stop key and city are set; the address is always
        // 湖北省武汉市 followed by the title.
        AddressBean a = new AddressBean();
        a.setTitle(title);
        a.setAddress("湖北省武汉市" + title);
        a.setLatitude(lat);
        a.setLongitude(lng);
        // The stop key is index plus the number, so placeAt(1, …) fills the first stop and
        // placeAt(3, …) a third one added by tv_add_address.
        a.setPoiindex("index" + index);
        a.setTvCity("武汉");
        // The bean goes out as JSON in a MessageEvent with code 0 on the default EventBus, which
        // ConfirmOrderActivity must be open to receive.
        EventBus.getDefault().post(new MessageEvent(new Gson().toJson(a), 0));
    }

    /** Runs a step that reprices the order and waits for the new price. */
    private void repriced(Runnable step) {
        // The price is read before the step runs; a step that leaves the price unchanged never
        // satisfies the wait below.
        String before = text(confirm, R.id.tv_price);
        step.run();
        Jobs.await("a new price", () -> !text(confirm, R.id.tv_price).equals(before));
    }

    /** The order form as far as the app asks: two stops, the time, followers, a name and the agreement. */
    private void fillForm() {
        // Both stops are awaited one at a time, so the second is set only after the first has been
        // priced.
        repriced(() -> placeAt(1, "武汉站", 30.6069, 114.4244));
        repriced(() -> placeAt(2, "武昌站", 30.5286, 114.3170));
        confirm.findViewById(R.id.tv_select_time).performClick();
        // The time dialog is confirmed with its preset choice.
        dialog().findViewById(R.id.tv_confirm).performClick();
        confirm.findViewById(R.id.rl_car_person).performClick();
        // tv_one chooses one follower before the dialog is confirmed.
        dialog().findViewById(R.id.tv_one).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        ((EditText) confirm.findViewById(R.id.et_name)).setText("张三");
        ((CheckBox) confirm.findViewById(R.id.check_service)).setChecked(true);
    }

    /** Places the order and waits for the pay sheet; returns the order as the server holds it. */
    private JsonObject placeOrder() {
        // The form must already pass every check that incompleteOrderAndPaymentAreRefused walks
        // through, or no pay sheet appears.
        confirm.findViewById(R.id.tv_place_order).performClick();
        CargoJobsTest.awaitPaySheet();
        // A page of size one holds the single most recent entry the server lists, which is the
        // order just placed only if this customer has no other order listed ahead of it.
        return Jobs.post("orderSheet/findPage?pageno=1&pagesize=1", null).getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void createMovingOrder() throws IOException {
        openConfirm();
        fillForm();
        // a third stop, then deleted: the two left are measured and priced again
        String twoStops = text(confirm, R.id.tv_price);
        confirm.findViewById(R.id.tv_add_address).performClick();
        repriced(() -> placeAt(3, "汉口站", 30.6178, 114.2577));
        // Child 2 is the third route row, the one just added.
        repriced(() -> ((RecyclerView) confirm.findViewById(R.id.rv_add_address)).getChildAt(2)
                .findViewById(R.id.iv_delete).performClick());
        assertEquals(twoStops, text(confirm, R.id.tv_price));
        // move out from the 3rd floor
        confirm.findViewById(R.id.tv_move_out).performClick();
        ((WheelView) dialog().findViewById(R.id.wheelview_moveout)).setSeletion(2);
        repriced(() -> dialog().findViewById(R.id.tv_confirm).performClick());
        // large items: a 1.8 m bed, then from 家电 an air conditioner, each taken apart and put together
        confirm.findViewById(R.id.rl_additional_service).performClick();
        AdditionalServiceActivity large = Jobs.follow(confirm, AdditionalServiceActivity.class);
        row(large, R.id.rv_sort_right, "双人床").findViewById(R.id.iv_add_specifications).performClick();
        Jobs.await("the bed's options", () -> find(dialog(), "1.8米床") != null);
        find(dialog(), "1.8米床").performClick();
        find(dialog(), "拆装").performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        // radio2 switches the category list to 家电, where the air conditioner is listed.
        large.findViewById(R.id.radio2).performClick();
        row(large, R.id.rv_sort_right, "空调").findViewById(R.id.iv_add_specifications).performClick();
        Jobs.await("the air conditioner's options", () -> find(dialog(), "挂机") != null);
        find(dialog(), "拆装").performClick();
        // The dialog's own price already counts the chosen 拆装 option: ￥150.0, the figure used in
        // the total below.
        assertEquals("￥150.0", ((TextView) dialog().findViewById(R.id.tv_price)).getText().toString());
        dialog().findViewById(R.id.tv_confirm).performClick();
        large.findViewById(R.id.tv_confirm).performClick();
        // The main looper's clock is moved on 1.5 s so work the screen posts with a delay of up to
        // that runs before its result is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        repriced(() -> returnTo(confirm, large));
        // Both large items appear joined by a comma in the order they were added.
        assertEquals("双人床,空调", text(confirm, R.id.tv_other_service));
        // a remark with a photo from the gallery
        confirm.findViewById(R.id.tv_order_remarks).performClick();
        OrderRemarkActivity remark = Jobs.follow(confirm, OrderRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("钢琴请小心");
        ((RecyclerView) remark.findViewById(R.id.img_recyclerView)).getChildAt(0).performClick();
        File photo = new File(remark.getCacheDir(), "sofa.png");
        // Four bytes are written; the upload check at the end expects exactly these four back from
        // the server.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(remark).receiveResult(shadowOf(remark).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        RecyclerView grid = remark.findViewById(R.id.img_recyclerView);
        // The grid grows to two items once the picked photo has been uploaded.
        Jobs.await("the uploaded photo", () -> grid.getAdapter().getItemCount() == 2);
        remark.findViewById(R.id.tv_confirm).performClick();
        // The confirm click opens a dialog whose tv_sure must be pressed before the remark screen
        // has a result to return.
        dialog().findViewById(R.id.tv_sure).performClick();
        returnTo(confirm, remark);
        // the customer's coupon
        Jobs.post("couponUser/userExchangeCouponNew?activityId=A1001&userId=" + Jobs.backend().user(phone).get("seqId"), null);
        confirm.findViewById(R.id.rl_quan).performClick();
        Jobs.await("the coupon list", () -> find(dialog(), "搬家券") != null);
        // Choosing the coupon takes 20 off, so this step reprices like the others.
        repriced(() -> row(dialog(), "搬家券").performClick());
        // the contact from the phone book
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        confirm.findViewById(R.id.img_lxr).performClick();
        shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("王五", text(confirm, R.id.et_name));
        // 88 start + 8.47 km × 4 + 3rd floor 40 + bed 60 + 拆装 100 + air conditioner 80 + 拆装 150 - coupon 20
        assertEquals("￥531.88", text(confirm, R.id.tv_price));
        // The sum works out as 88 + 33.88 + 40 + 60 + 100 + 80 + 150 - 20 = 531.88, and the
        // server's stored totalMoney must match it to within 0.001.
        JsonObject order = placeOrder();
        assertEquals(531.88, order.get("totalMoney").getAsDouble(), 0.001);
        assertEquals("搬家券", order.get("couponName").getAsString());
        // The first route entry is the first stop, 武汉站; the deleted third stop is gone.
        assertEquals("武汉站", order.getAsJsonArray("orderRouteList").get(0).getAsJsonObject().get("address1").getAsString());
        assertEquals("3楼(无电梯)", order.getAsJsonObject("orderPriceMap").getAsJsonObject("搬出楼层").get("remarks").getAsString());
        // Index 1 is the second large item, the air conditioner, stored with its category and the
        // chosen type 挂机.
        JsonObject aircon = order.getAsJsonArray("orderLargeList").get(1).getAsJsonObject();
        assertEquals("空调 挂机", aircon.get("catItem").getAsString() + " " + aircon.get("goodItemSeqId").getAsString());
        assertEquals("钢琴请小心", order.get("orderDescribe").getAsString());
        String photoUrl = order.getAsJsonArray("orderPicList").get(0).getAsJsonObject().get("picUrl").getAsString();
        // The stored picture URL is fetched for real and must return the four bytes written
        // earlier.
        assertEquals(4, new OkHttpClient().newCall(new Request.Builder().url(photoUrl).build()).execute().body().bytes().length);
        assertEquals("王五", order.get("receiverName").getAsString());
        // Name and number come from the fake phone book row, replacing the name fillForm typed.
        assertEquals("13800000001", order.get("receiverMobileNo").getAsString());
    }

    @Test
    public void payOnArrivalByConsignee() {
        openConfirm();
        fillForm();
        // The pay sheet stays open after placeOrder, so the clicks below act on it.
        String seqId = placeOrder().get("seqId").getAsString();
        // cb_arrive picks paying on arrival, and radio2 hands that payment to the consignee, whose
        // number is typed next.
        dialog().findViewById(R.id.cb_arrive).performClick();
        dialog().findViewById(R.id.radio2).performClick();
        ((EditText) dialog().findViewById(R.id.pay_number)).setText("13800000002");
        dialog().findViewById(R.id.tv_confirm_pay).performClick();
        Jobs.await("the pay-on-arrival notice", () -> find(dialog(), "选择到付，到达地点后付款") != null);
        dialog().findViewById(R.id.tv_sure).performClick();
        // After the notice is dismissed, the screen starts the waiting screen for this order,
        // passing its seqId as orderSeqId.
        Intent waiting = shadowOf(confirm).getNextStartedActivity();
        assertEquals(ReceivingOrdersActivity.class.getName(), waiting.getComponent().getClassName());
        assertEquals(seqId, waiting.getStringExtra("orderSeqId"));
        Map<String, Object> order = Jobs.backend().order(seqId);
        assertEquals("RECEIVED_CONSIGNEE", order.get("payType"));
        assertEquals("13800000002", order.get("payMobile"));
        // The order is waiting to be taken, with payment recorded as due from the consignee at
        // that number.
        assertEquals("WAIT_REC", order.get("orderStatus"));
    }

    @Test
    public void weChatPayWithoutWeChatLeavesOrderUnpaid() {
        openConfirm();
        fillForm();
        String seqId = placeOrder().get("seqId").getAsString();
        // Confirming with the pay sheet's preset choice starts the WeChat payment path.
        dialog().findViewById(R.id.tv_confirm_pay).performClick();
        SharedPreferences sp = confirm.getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        // Once the pay request is built the screen stores NOAPY and the order's seqId in the
        // shared preferences; that flag is what the wait watches.
        Jobs.await("the PayReq", () -> "NOAPY".equals(sp.getString(Constant.ORDERSTATUS, "")));
        assertEquals(seqId, sp.getString(Constant.ORDERSEQID, ""));
        Map<String, Object> order = Jobs.backend().order(seqId);
        // The backend has issued a prepay id, but with no WeChat to complete payment the order
        // stays NOPAY.
        assertNotNull(order.get("prepayId"));
        assertEquals("NOPAY", order.get("orderStatus"));
    }

    @Test
    public void incompleteOrderAndPaymentAreRefused() {
        openConfirm();
        // Opening coupons before any stop is set is refused with a toast and no dialog.
        confirm.findViewById(R.id.rl_quan).performClick();
        assertEquals("请先完善信息", ShadowToast.getTextOfLatestToast());
        // Each place-order click below is refused with the first missing item in turn: move-out
        // address, then time, then followers.
        confirm.findViewById(R.id.tv_place_order).performClick();
        assertEquals("请选择搬出地址", ShadowToast.getTextOfLatestToast());
        repriced(() -> placeAt(1, "武汉站", 30.6069, 114.4244));
        repriced(() -> placeAt(2, "武昌站", 30.5286, 114.3170));
        confirm.findViewById(R.id.tv_place_order).performClick();
        assertEquals("请选择搬家时间", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.tv_select_time).performClick();
        dialog().findViewById(R.id.tv_confirm).performClick();
        ((EditText) confirm.findViewById(R.id.et_name)).setText("张三");
        confirm.findViewById(R.id.tv_place_order).performClick();
        assertEquals("请选择跟车人数", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.rl_car_person).performClick();
        // Confirming the followers dialog with its preset choice is enough to pass that check.
        dialog().findViewById(R.id.tv_confirm).performClick();
        ((CheckBox) confirm.findViewById(R.id.check_service)).setChecked(true);
        placeOrder();
        // Choosing payment by the consignee with no number typed is refused.
        dialog().findViewById(R.id.cb_arrive).performClick();
        dialog().findViewById(R.id.radio2).performClick();
        dialog().findViewById(R.id.tv_confirm_pay).performClick();
        assertEquals("请输入收货人手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remarkAndLargeItemChoicesAreChecked() {
        openConfirm();
        confirm.findViewById(R.id.tv_order_remarks).performClick();
        OrderRemarkActivity remark = Jobs.follow(confirm, OrderRemarkActivity.class);
        // Confirming an empty remark is refused with a toast and the screen stays open.
        remark.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写订单备注", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.rl_additional_service).performClick();
        AdditionalServiceActivity large = Jobs.follow(confirm, AdditionalServiceActivity.class);
        row(large, R.id.rv_sort_right, "衣柜").findViewById(R.id.iv_add_specifications).performClick();
        Jobs.await("the wardrobe's options", () -> find(dialog(), "拆装") != null);
        // Confirming the wardrobe dialog before any type is chosen is refused.
        dialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        find(dialog(), "拆装").performClick();
        // 拆装 is already chosen, so adding 只安装 is refused: only one of the three may be picked.
        find(dialog(), "只安装").performClick();
        assertEquals("拆装、只拆卸、只安装只能三选一", ShadowToast.getTextOfLatestToast());
    }

    /** The phone book: one contact with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true lets the resolver use this provider as soon as it is registered.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c;
            // A URI naming phones asks for a contact's numbers and gets one row with the name and
            // number; any other query gets the contact row itself, id 7 with has_phone_number 1,
            // which is the id the test's picker result points at.
            if (uri.toString().contains("phones")) {
                c = new MatrixCursor(new String[]{"display_name", "data1"});
                c.addRow(new Object[]{"王五", "13800000001"});
            } else {
                c = new MatrixCursor(new String[]{"_id", "has_phone_number", "phonetic_name"});
                c.addRow(new Object[]{7, 1, null});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Queries are the only call this fake answers; type, insert, delete and update return
            // null or zero and change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
