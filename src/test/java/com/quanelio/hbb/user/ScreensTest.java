/*
 * Smoke tests that open screens, fragments and popups against the backend replacement. They check
 * that key view ids exist, plus a few texts and list sizes. open() packs alternating name and
 * value extras into an Intent, starts it through Jobs.start so @After destroys it, and idles the
 * main looper. host() puts a fragment into a throwaway AppCompatActivity, and popup() shows an
 * XPopup view. cars() builds the sample car data used by the home, order and car-detail checks.
 * Every check passes the screen's name, so a failure says which screen lacks which id.
 */
package com.quanelio.hbb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.dialog.*;
import com.quanelio.hbb.user.home.*;
import com.quanelio.hbb.user.home.fragment.*;
import com.quanelio.hbb.user.login.*;
import com.quanelio.hbb.user.message.MessageFragment;
import com.quanelio.hbb.user.my.*;
import com.quanelio.hbb.user.my.fragment.*;
import com.quanelio.hbb.user.my.view.UsingCarActivity;
import com.quanelio.hbb.user.order.*;
import com.quanelio.hbb.user.wxapi.WXEntryActivity;
import com.quanelio.hbb.user.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The screens (login, MainActivity, home; orders, My, messages, dialogs, WeChat entries) open from
 * the Intent their callers send, or inside their host, and show their key views, with the backend
 * replacement answering (cars of its catalogue).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() {
        // Clears the process state that earlier tests left behind, such as the event bus and the
        // cached Retrofit service, before each test.
        Jobs.backend();
    }

    /** The screens open() started stop here, so that none polls the server on. */
    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    /** four cars as carStyle/findPage lists them */
    private static BannerBean cars(String serverType) {
        // seqIds run from 101 to 104 and names from 车0 to 车3. Each car has carCapacity 1500,
        // minPrice 100 and nine comma-separated remarks.
        StringBuilder json = new StringBuilder("{\"list\":[");
        for (int i = 0; i < 4; i++) {
            // The separator is empty before the first object and a comma before each later one,
            // which keeps the array valid.
            json.append(i == 0 ? "" : ",").append("{\"seqId\":\"10").append(i + 1)
                    .append("\",\"carName\":\"车").append(i).append("\",\"carType\":\"MINI_JEEP\",")
                    .append("\"serverType\":\"").append(serverType).append("\",\"carLwh\":\"2*1*1\",")
                    .append("\"remarks\":\"a，b，c，d，e，f，g，h，i\",\"minPrice\":100,")
                    .append("\"carVolume\":\"3\",\"carCapacity\":1500,\"carModel\":\"箱式;平板\"}");
        }
        // Gson maps the hand-built JSON onto BannerBean, just as it would map a reply.
        return new Gson().fromJson(json.append("]}").toString(), BannerBean.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** opens cls with the given extras (name, value pairs) */
    private static Activity open(Class<? extends Activity> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Steps by two over name and value pairs, so extras must have an even length; an odd count
        // throws on extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object v = extras[i + 1];
            // Each type goes through its own putExtra overload, so the screen can read it with the
            // matching getter. Any other value, such as the ArrayList of cars, must be
            // Serializable, or the cast throws.
            if (v instanceof String) intent.putExtra(key, (String) v);
            else if (v instanceof Integer) intent.putExtra(key, (Integer) v);
            else if (v instanceof Double) intent.putExtra(key, (Double) v);
            else intent.putExtra(key, (Serializable) v);
        }
        // Jobs.start records the controller, so closeScreens in @After destroys this activity.
        Activity activity = Jobs.start(cls, intent);
        // Runs what the screen posted while it started, so the asserts see the views as set up.
        idle();
        return activity;
    }

    private static void assertShows(View root, String what, int... ids) {
        for (int id : ids) {
            View v = root.findViewById(id);
            // getResourceEntryName turns the numeric id into its name, for example tv_login, for
            // the failure message.
            assertNotNull(what + " lacks " + root.getResources().getResourceEntryName(id), v);
        }
    }

    /** a BaseActivity screen: its title, back button and key views */
    private static Activity assertScreen(Activity a, String title, int... ids) {
        String what = a.getClass().getSimpleName();
        // An expected title of "" means the title view exists but shows no text.
        assertEquals(what, title, text(a.getWindow().getDecorView(), R.id.title));
        // Every screen checked this way must also have ll_back, on top of the ids the caller
        // lists.
        assertShows(a.getWindow().getDecorView(), what, R.id.ll_back);
        assertShows(a.getWindow().getDecorView(), what, ids);
        return a;
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if it
        // is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(View root, int id) {
        // Counts the adapter's items, whether or not they are laid out.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    private static View host(Fragment fragment, Bundle args) {
        if (args != null) fragment.setArguments(args);
        // A bare AppCompatActivity is built here and is not added to Jobs' list, so closeScreens
        // leaves it alone.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        // Runs the tasks the fragment posted during creation before its views are checked.
        idle();
        return fragment.requireView();
    }

    private static View host(Fragment fragment) {
        return host(fragment, null);
    }

    private static View popup(BasePopupView dialog) {
        // The popup itself is returned, so findViewById searches its content.
        new XPopup.Builder(dialog.getContext()).asCustom(dialog).show();
        idle();
        return dialog;
    }

    private static Bundle banner(String serverType) {
        Bundle b = new Bundle();
        // The car list is passed to the service fragments as the argument bannerdata.
        b.putSerializable("bannerdata", cars(serverType));
        return b;
    }

    /**
     * Opens the login flow screens in order, one by one, with no extras.
     */
    @Test
    public void loginScreensOpen() {
        Activity start = open(StartActivity.class);
        // StartActivity is only checked to have exactly one view in its content frame.
        assertEquals(1, ((ViewGroup) start.findViewById(android.R.id.content)).getChildCount());
        assertShows(open(SplashActivity.class).getWindow().getDecorView(), "splash", R.id.xbanner);
        assertScreen(open(PhoneNumLoginActivity.class), "", R.id.et_phone_number,
                R.id.et_phone_yzm, R.id.tv_send_yzcode, R.id.tv_login, R.id.cb_login,
                R.id.tv_zcxy, R.id.tv_ystk, R.id.ll_one_key);
        // until the user agrees, the login screen shows the agreement dialog over it
        Dialog consent = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the last dialog shown in this test, and it must still be
        // showing.
        assertTrue(consent.isShowing());
        assertShows(consent.getWindow().getDecorView(), "consent", R.id.tv_yhxy, R.id.tv_yszc,
                R.id.tv_sure, R.id.tv_cancel);
        assertScreen(open(OneKeyLoginActivity.class), "", R.id.tv_phonenum, R.id.tv_login,
                R.id.ll_phone_code);
        assertScreen(open(AutoLoginActivity.class), "");
    }

    /**
     * MainActivity opens with the home page in its container, so home views are found through the
     * activity's decor view.
     */
    @Test
    public void mainShowsTabsAndHomePage() {
        Activity main = open(MainActivity.class);
        View decor = main.getWindow().getDecorView();
        assertShows(decor, "main", R.id.framelayout_container, R.id.ll_homepage,
                R.id.ll_orderpage, R.id.ll_msgpage, R.id.ll_mypage, R.id.tv_home);
        // the home page sits in the container with its four service tabs
        assertShows(decor, "home", R.id.tv_location, R.id.tv_house_moving, R.id.tv_pull_goods,
                R.id.tv_workers, R.id.tv_big_truck, R.id.frameLayout_home_tab,
                R.id.videoPlayer, R.id.jzvd_videoview);
        // Jobs.backend resets CityPickerActivity.name, so with no city picked the home page is
        // expected to show 武汉.
        assertEquals("武汉", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        // HomeFragment2 is hosted on its own, not inside MainActivity.
        assertShows(host(new HomeFragment2(), null), "HomeFragment2", R.id.tv_house_moving,
                R.id.frameLayout_home_tab);
    }

    /**
     * Each home service fragment is hosted alone, given car data from cars() whose serverType
     * matches that service.
     */
    @Test
    public void homeTabsOpenInTheirHost() {
        BannerBean moving = cars("CHANGE_HOUSE");
        Gson gson = new Gson();
        assertShows(host(new HouseMovingFragment(), null), "HouseMoving", R.id.tab_home,
                R.id.vp_home_container, R.id.rl_company_moving);
        // The whole list goes in as JSON, with car 102, at index 1, as the selected car and 1 as
        // its position.
        View car = host(CarFragment.newInstance(gson.toJson(moving.getList()),
                gson.toJson(moving.getList().get(1)), 1), null);
        assertShows(car, "CarFragment", R.id.tv_place_order, R.id.tv_car_details, R.id.iv_car);
        assertEquals("180.0起", ((TextView) car.findViewById(R.id.tv_price)).getText().toString());
        assertShows(host(new CarTypeFragment(moving.getList(), moving.getList().get(0), 0), null),
                "CarTypeFragment", R.id.tv_place_order, R.id.tv_type_name);
        assertShows(host(new CarDetailFragment(), null), "CarDetail", R.id.iv_car_detail_img,
                R.id.tv_1, R.id.tv_8, R.id.tv_place_order);
        View lahuo = host(new LahuoFragment(cars("PULL_CARGO").getList().get(0), 0, "拉货"), null);
        // carCapacity 1500 from cars() is expected to show as 载重：1.5吨, so the load is shown
        // divided by 1000.
        assertEquals("载重：1.5吨", ((TextView) lahuo.findViewById(R.id.tv_load)).getText().toString());
        assertShows(host(new PullGoodsFragment(), banner("PULL_CARGO")), "PullGoods",
                R.id.tab_home, R.id.vp_pullgoods_container, R.id.tv_input_send_address,
                R.id.tv_input_get_address, R.id.tv_confirm_order, R.id.type_recyclerView);
        assertShows(host(new BigTruckFragment(), banner("RENT_CAR")), "BigTruck",
                R.id.tab_bigtruck, R.id.tv_selete_car, R.id.tv_start_address1,
                R.id.tv_end_address1, R.id.tv_confirm);
        assertShows(host(new WorkerFragment(), banner("HIRE_WORKER")), "Worker", R.id.rv_workers,
                R.id.flow_layout_worker, R.id.tv_time, R.id.tv_address, R.id.ll_confirm_order);
    }

    /**
     * Each order form gets the extras its caller sends; every one except DhConfirmOrderActivity is
     * titled 确认订单.
     */
    @Test
    public void orderFormsOpenFromTheirCallers() {
        assertScreen(open(ConfirmOrderActivity.class, "cartype", "MINI_JEEP", "seqId", "101",
                        "cartypeseqid", "101", "serverType", "CHANGE_HOUSE"), "确认订单",
                R.id.rv_add_address, R.id.tv_select_time, R.id.tv_move_out, R.id.tv_move_in,
                R.id.et_name, R.id.tv_phonenum, R.id.tv_price, R.id.tv_place_order);
        // Extras shared by the three vehicle order forms: two endpoints with coordinates,
        // routeKilometer as text, and car 101. Coordinates are Double values, so open() uses the
        // double overload for them.
        Object[] route = {"seqId", "101", "carType", "MINI_JEEP", "orderType", "ACTUAL_TIME",
                "routeKilometer", "12.5", "title1", "起点", "address1", "起点街道",
                "title2", "终点", "address2", "终点街道", "latitude1", 30.5, "longitude1", 114.3,
                "latitude2", 30.6, "longitude2", 114.4, "carTypeSeqId", "101", "carModel", ""};
        // concat adds the pull-cargo extras to route without changing route, so route is reused
        // below for the truck form.
        Object[] lh = concat(route, "serverType", "PULL_CARGO", "totalMoney", "88.5",
                "price", "88.5", "carLwh", "2*1*1", "carVolume", "3", "carCapacity", "1500");
        assertScreen(open(LhConfirmOrderActivity.class, lh), "确认订单", R.id.tv_pull_time,
                R.id.et_pull_name, R.id.tv_pull_phone, R.id.tv_pull_service, R.id.tv_confirm);
        // totalMoney 88.5 is expected as ￥88.50, with two decimals. A second instance is opened
        // just for this read.
        assertEquals("￥88.50", ((TextView) open(LhConfirmOrderActivity.class, lh)
                .findViewById(R.id.tv_price)).getText().toString());
        assertScreen(open(TruckConfirmActivity.class, concat(route, "serverType", "RENT_CAR",
                        "price", "300")), "确认订单", R.id.rv_other, R.id.tv_pull_time,
                R.id.et_pull_name, R.id.tv_confirm);
        assertScreen(open(PlatformPricingActivity.class, "orderdate", "2024-01-01 08:00:00",
                        "address", "地点", "address2", "街道", "wokerTypeName", "搬运工",
                        "latitude1", 30.5, "longitude1", 114.3, "serverType", "HIRE_WORKER"),
                "确认订单", R.id.et_person_num, R.id.tv_self_price, R.id.tv_time_price,
                R.id.et_price_num, R.id.tv_price, R.id.tv_confirm);
        // Opened with no extras at all, and expected to show an empty title.
        assertScreen(open(DhConfirmOrderActivity.class), "");
    }

    /**
     * Screens reached from an order form: extras, requirements, pricing, remarks and price
     * details.
     */
    @Test
    public void orderExtrasAndDetailScreensOpen() {
        assertScreen(open(AdditionalServiceActivity.class, "carTypeSeqId", "101"), "大件物品",
                R.id.radio_group, R.id.rv_sort_right, R.id.rl_select_data, R.id.tv_confirm);
        // nothing starts AdditionalService2Activity: it asks for the large items of no car, and
        // the empty reply would end it, so it is created and closed before the reply is handled
        ActivityController<AdditionalService2Activity> unreached =
                Robolectric.buildActivity(AdditionalService2Activity.class).create();
        assertScreen(unreached.get(), "大件物品", R.id.radio_group, R.id.rv_sort_right);
        unreached.destroy();
        assertScreen(open(AdditionalRequirementsActivity.class, "seqId", "101",
                "carTypeSeqId", "101"), "额外需求", R.id.rv_oter_service, R.id.cb_1, R.id.cb_2);
        assertScreen(open(TerracestandardvaluationActivity.class, "carTypeSeqId", "101",
                        "seqId", "101", "carLwh", "2*1*1", "carVolume", "3", "carCapacity", "1500"),
                "平台标准计价", R.id.tv_1, R.id.tv_2, R.id.tv_number, R.id.tv_move_out,
                R.id.tv_move_get, R.id.tv_confirm);
        assertScreen(open(OrderRemarkActivity.class, "remark", "小心轻放"), "订单备注",
                R.id.et_remark, R.id.img_recyclerView, R.id.tv_confirm);
        assertScreen(open(LhRemarkActivity.class), "订单备注", R.id.et_remark, R.id.tv_confirm);
        assertScreen(open(PriceDetailActivity.class, "carTypeSeqId", "101",
                        "serverType", "PULL_CARGO", "routeKilometer", "12.5"), "价格明细",
                R.id.tv_price, R.id.tv_distance, R.id.rv_start_money);
        // The payload "{}" is the smallest JSON object; these two price screens are only checked
        // to open with it.
        assertScreen(open(PlatformPriceDetailActivity.class, "json", "{}"), "价格明细",
                R.id.tv_price, R.id.rv_start_money);
        assertScreen(open(WorkPriceDetailActivity.class, "json", "{}"), "价格明细",
                R.id.tv_money, R.id.recycler);
        assertScreen(open(OtherServiceActivity.class), "");
        assertScreen(open(OrderStateActivity.class), "");
        assertScreen(open(SelectCarActivity.class), "选择车型", R.id.flow_layout1,
                R.id.tv_xiangshi, R.id.tv_pingban, R.id.tv_gaolan, R.id.tv_confirm);
    }

    /**
     * Address pickers, car details and information pages, each opened with the extras its caller
     * passes.
     */
    @Test
    public void addressCarAndInfoScreensOpen() {
        // hashcode is an Integer, so it goes through the int overload of putExtra.
        assertScreen(open(PoiActivity.class, "pullgood", "sendadd", "hashcode", 1), "选择地址",
                R.id.tv_city, R.id.et_goto, R.id.rv_near_address);
        assertScreen(open(WriteAddressActivity.class, "title", "武汉站", "address", "青山区",
                        "pullgood", "sendadd", "city", "武汉", "lat", 30.6, "lng", 114.4),
                "填写地址信息", R.id.mapview, R.id.et_address, R.id.et_detail_address,
                R.id.tv_confirm);
        ArrayList<BannerBean.ListDTO> list = new ArrayList<>(cars("CHANGE_HOUSE").getList());
        // datalist is an ArrayList, so it goes in as a Serializable extra.
        assertScreen(open(CarDetailsActivity.class, "seqid", "101", "position", 0, "datalist", list),
                "车辆详情", R.id.tab_car_detail, R.id.vp_car_details);
        assertScreen(open(CarDetail2Activity.class, "seqId", "101", "type", "拉货"), "车辆详情",
                R.id.iv_car_detail_img, R.id.tv_1, R.id.tv_7);
        // CityPickerActivity is only checked for the dialog it shows when it opens.
        open(CityPickerActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertScreen(open(CompanyMovingActivity.class), "放心企业优选", R.id.rv_company);
        assertScreen(open(EasyMovingActivity.class, "exhibitType", "PROTOCOL_SHOW",
                "title", "收费标准"), "收费标准", R.id.webview_billrule, R.id.scrollview_img);
        // webtype 1 goes in as an int extra, and title sets the heading expected back.
        assertScreen(open(BillingRulesActivity.class, "webtype", 1, "title", "计费规则说明"),
                "计费规则说明", R.id.webview_billrule);
        assertScreen(open(ServiceIntroductionActivity.class), "服务介绍");
        assertScreen(open(HomeActivityCouponActivity.class), "优惠券", R.id.refreshLayout,
                R.id.rv_order);
    }

    /**
     * Cancelling, rating, invoicing and order selection, each opened with at most an order id.
     */
    @Test
    public void orderAftercareScreensOpen() {
        assertScreen(open(CancerOrderActivity.class), "取消订单", R.id.et_reason,
                R.id.upload_recyclerView, R.id.tv_sure);
        assertScreen(open(LjpjActivity.class, "orderId", "s1"), "立即评价", R.id.flow_layout,
                R.id.et_pj_content, R.id.tv_ljpj);
        assertScreen(open(FpsqActivity.class, "orderId", "o1"), "发票申请", R.id.tv_qydw,
                R.id.tv_gr, R.id.et_fptt, R.id.ll_fp, R.id.et_lxdh, R.id.tv_tj);
        assertScreen(open(OrderListSelectedActivity.class), "订单选择", R.id.refreshLayout,
                R.id.recyclerView);
    }

    /**
     * Copies a, then b, into a new array. Neither input changes, so a shared prefix can be reused.
     */
    private static Object[] concat(Object[] a, Object... b) {
        Object[] out = new Object[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /**
     * The order tab and the screens an order opens, from its detail to waiting, receiving and
     * pricing.
     */
    @Test
    public void orderTabAndOrderScreensOpen() {
        View orders = host(new OrderFragment());
        assertShows(orders, "OrderFragment", R.id.tab_order, R.id.vp_order, R.id.rv_order,
                R.id.refreshLayout);
        // The order ViewPager is expected to hold three pages.
        assertEquals(3, ((ViewPager) orders.findViewById(R.id.vp_order)).getAdapter().getCount());
        assertShows(host(new CancledFragment()), "CancledFragment", R.id.rv_order, R.id.tv_nodata);
        assertScreen(open(OrderDetailActivity.class, "seqId", "o1"), "订单详情", R.id.tv_order_status,
                R.id.rv_order_detail, R.id.tv_order_price, R.id.rl_price_detail, R.id.rl_driver,
                R.id.iv_call, R.id.tv_cancle_order, R.id.rv_pic);
        // a big truck's tip is a raise of the price
        Activity waiting = assertScreen(open(ReceivingOrdersActivity.class, "orderSeqId", "o1",
                        "sheetId", "s1", "carType", "SIX_METER_CAR", "serveType", "RENT_CAR"), "等待接单",
                R.id.mapview, R.id.diffuseView, R.id.tv_add_fee, R.id.tv_cancle_order,
                R.id.tv_count_down_time);
        assertEquals("加价", text(waiting.getWindow().getDecorView(), R.id.tv_add_price));
        assertScreen(open(OrderReceivedActivity.class, "seqId", "o1", "sheetId", "s1",
                        "latitude", 30.5, "longitude", 114.3), "已接单", R.id.mapview_received,
                R.id.tv_driver_name, R.id.iv_call, R.id.ll_change, R.id.ll_share, R.id.ll_coustomer,
                R.id.ll_report, R.id.ll_cancle_order, R.id.tv_total_price);
        assertScreen(open(MoveHourseOrderDetailPriceDetalActivity.class, "seqId", "o1"), "价格明细",
                R.id.tv_price, R.id.tv_distance, R.id.rv_start_money, R.id.rv_other_service_money);
    }

    /**
     * The My tab's rows, then each profile screen opened as the tab would open it.
     */
    @Test
    public void myTabAndProfileScreensOpen() {
        View my = host(new MyFragment());
        assertShows(my, "MyFragment", R.id.ll_setting, R.id.rl_myquan, R.id.rl_invite,
                R.id.rl_service_control, R.id.rl_customer_center, R.id.rl_yszc, R.id.rl_yhxy,
                R.id.rl_zhzx, R.id.tj, R.id.tv_login_out);
        assertEquals("1.36", text(my, R.id.tv_version));
        assertScreen(open(SettingActivity.class, "name", "小王", "phone", "13800000000", "avatar", ""),
                "个人信息", R.id.rl_header, R.id.et_nick, R.id.et_name, R.id.rl_sex, R.id.rl_birthday,
                R.id.tv_commit);
        assertScreen(open(CouponActivity.class), "我的优惠券", R.id.tab_coupon, R.id.vp_coupon,
                R.id.et_exchangecoupon, R.id.tv_exchangecoupon, R.id.rv_coupon);
        // The shareCode extra AB12 is expected back in tv_sharecode.
        Activity invite = assertScreen(open(InvitePrizeActivity.class, "shareCode", "AB12"), "邀请有奖",
                R.id.tv_invite);
        assertEquals("AB12", text(invite.getWindow().getDecorView(), R.id.tv_sharecode));
        assertScreen(open(XyActivity.class, "contentType", "2"), "用户协议", R.id.webView);
        assertScreen(open(MyWebViewActivity.class), "隐私政策", R.id.webView);
        assertScreen(open(FeedbackActivity.class), "意见反馈", R.id.et_feedback, R.id.tv_commit);
    }

    /**
     * Checks that clicking a list item carries its position into the article screen and that the
     * feedback link works.
     */
    @Test
    public void customerCenterOpensItsArticlesAndFeedback() {
        Activity center = assertScreen(open(CustomerCenterActivity.class), "客服中心", R.id.rv_customer,
                R.id.ll_coustomer_phone, R.id.tv_feedback);
        RecyclerView list = center.findViewById(R.id.rv_customer);
        // 24 entries are expected. Clicking position 2 sends customer "3", the one-based position
        // as text.
        assertEquals(24, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(ProblemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("customer"));
        // Built directly from the captured intent, not through Jobs.start, so closeScreens does
        // not destroy it.
        Activity article = assertScreen(Robolectric.buildActivity(ProblemDetailActivity.class, next).setup().get(),
                "问题详情", R.id.tv_describe);
        assertEquals(text(list.findViewHolderForAdapterPosition(2).itemView, R.id.tv_title),
                text(article.getWindow().getDecorView(), R.id.tv_title));
        center.findViewById(R.id.tv_feedback).performClick();
        // getNextStartedActivity removes each intent it returns. The article's intent was taken
        // above, so the next one must be the feedback screen's.
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Service guarantee and claim screens, plus the claim detail fragments, each fed its values
     * directly.
     */
    @Test
    public void serviceGuaranteeAndClaimScreensOpen() {
        assertScreen(open(UsingCarActivity.class), "服务保障", R.id.ll_bazx, R.id.ll_apply_progress,
                R.id.rl_commen_ques, R.id.rl_apply_liucheng);
        assertScreen(open(ReportListActivity.class), "报案中心", R.id.tap_report, R.id.vp_report,
                R.id.tv_send_report, R.id.rv_report);
        assertScreen(open(ReportCenterActivity.class), "报案中心", R.id.ll_good_report, R.id.ll_person_apply);
        assertScreen(open(ApplyProgressActivity.class), "申请进度", R.id.recyclerview);
        assertScreen(open(CommonProblemActivity.class), "常见问题", R.id.tv_content);
        assertScreen(open(ApplyFlowPathActivity.class), "申请流程", R.id.tv_content);
        Activity goods = assertScreen(open(KetubbahApplyActivity.class), "货物理赔申请", R.id.tv_order_id,
                R.id.rl_report_time, R.id.iv_huosun_img, R.id.add_goods_info, R.id.tv_confirm_apply);
        // The goods claim form starts with one goods row in its list.
        assertEquals(1, rows(goods.getWindow().getDecorView(), R.id.recyclerView));
        // Until a bank is chosen, the bank field shows its prompt.
        assertEquals("请选择开户银行", text(goods.getWindow().getDecorView(), R.id.tv_report_khyh));
        assertScreen(open(PersonApplyActivity.class), "保障金申请", R.id.tab_person_apply,
                R.id.vp_person_apply, R.id.ll_tv_order, R.id.tv_confirm, R.id.et_name, R.id.et_phone);
        assertScreen(open(KetubbahDetailActivity.class, "seqId", "r1"), "保障金申请", R.id.tv_order_number,
                R.id.iv_huosun_img, R.id.tv_yhzh);
        assertScreen(open(PersonReportDetailActivity.class, "seqId", "r1"), "保障金申请",
                R.id.tv_order_num_detail, R.id.tab_person_apply, R.id.vp_person_apply);
        // its five tabs are built from the claim once it arrives
        assertEquals("李四", text(host(new ContactDetailFragment("李四", "13800000000")), R.id.tv_name));
        // Each detail fragment takes its values as constructor arguments, and each check reads one
        // of them back from the view.
        assertEquals("2024-01-01", text(host(new MalfunctionDetailFragment("2024-01-01", "地点", "交通事故",
                "其他原因")), R.id.tv_time));
        assertEquals("身份证", text(host(new IdentificationDetailFragment("", "", "李四", "身份证", "42")),
                R.id.tv_zjlx));
        assertEquals("350", text(host(new SeekMedicalDetailFragment("门诊", "350", "", "")), R.id.tv_money));
        assertShows(host(new MakeCollectionsDetailFragment("李四", "身份证", "42", "", "中国银行", "6222")),
                "MakeCollectionsDetail", R.id.tv_khxm, R.id.tv_khyh, R.id.tv_yhzh, R.id.iv_yhk);
        Activity types = assertScreen(open(GoodTypeActivity.class), "货物类型", R.id.tv_good_type1,
                R.id.tv_good_type11, R.id.rv_2);
        // The goods type screen is expected to list exactly one row in rv_2.
        assertEquals(1, rows(types.getWindow().getDecorView(), R.id.rv_2));
        Activity banks = assertScreen(open(BankActivity.class), "选择银行", R.id.rv_bank);
        // The bank list only has to be non-empty.
        assertTrue(rows(banks.getWindow().getDecorView(), R.id.rv_bank) > 0);
    }

    /**
     * Message tab, popups shown over a plain activity, and the two WeChat entry screens opened
     * without a payload.
     */
    @Test
    public void messagesDialogsAndWeChatEntriesOpen() {
        assertShows(host(new MessageFragment()), "MessageFragment", R.id.rv_message, R.id.refreshLayout,
                R.id.tv_nodata);
        // A plain AppCompatActivity gives the popups a context, and shadowOf(a) lets the test read
        // the activities they start.
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("是否确定更换司机?", text(popup(new RemindDialog(a, "是否确定更换司机?")), R.id.tv_content));
        assertEquals("取消后,将不可修改", text(popup(new CancelRemindDialog(a, "取消后,将不可修改")), R.id.tv_content));
        assertShows(popup(new RemindTwoDialog(a, "需要定位权限")), "RemindTwoDialog", R.id.tv_content, R.id.tv_sure);
        assertShows(popup(new RemarkRemindDialog(a)), "RemarkRemindDialog", R.id.tv_content, R.id.tv_cancel,
                R.id.tv_sure);
        assertShows(popup(new YszcRemindDialog(a)), "YszcRemindDialog", R.id.tv_yhxy, R.id.tv_yszc, R.id.tv_sure);
        View info = popup(new CancelOrderInfoDialog(a, "2024-01-01 08:00", "起点", "终点", "o1", "DRIVER"));
        assertEquals("终点", text(info, R.id.tv_end_addrress));
        // The customer service row in the cancelled-order popup is expected to start
        // CustomerCenterActivity from the host.
        info.findViewById(R.id.ll_lxkf).performClick();
        assertEquals(CustomerCenterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Two phone numbers give two rows.
        assertEquals(2, rows(popup(new PhoneListDialog(a, Arrays.asList("13800000000", "13900000000"))),
                R.id.recyclerView));
        assertShows(popup(new CouponListDialog(a, new ArrayList<>())), "CouponListDialog", R.id.recyclerView,
                R.id.tv_cancel);
        // without a WeChat payload the callback screens have nothing to handle
        assertTrue(open(WXEntryActivity.class).isFinishing());
        // The pay entry is only expected to be created; unlike WXEntryActivity, it is not checked
        // for finishing.
        assertNotNull(open(WXPayEntryActivity.class));
    }
}
