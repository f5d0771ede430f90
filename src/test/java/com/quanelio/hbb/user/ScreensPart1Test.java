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

import com.google.gson.Gson;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.home.*;
import com.quanelio.hbb.user.home.fragment.*;
import com.quanelio.hbb.user.login.*;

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

/**
 * Part 1 screens (login, MainActivity, home) open from the Intent their callers send, or inside
 * their host, and show their key views, with the backend replacement answering (cars of its
 * catalogue).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensPart1Test {

    @Before
    public void setUp() {
        Jobs.backend();
    }

    /** four cars as carStyle/findPage lists them */
    private static BannerBean cars(String serverType) {
        StringBuilder json = new StringBuilder("{\"list\":[");
        for (int i = 0; i < 4; i++) {
            json.append(i == 0 ? "" : ",").append("{\"seqId\":\"10").append(i + 1)
                    .append("\",\"carName\":\"车").append(i).append("\",\"carType\":\"MINI_JEEP\",")
                    .append("\"serverType\":\"").append(serverType).append("\",\"carLwh\":\"2*1*1\",")
                    .append("\"remarks\":\"a，b，c，d，e，f，g，h，i\",\"minPrice\":100,")
                    .append("\"carVolume\":\"3\",\"carCapacity\":1500,\"carModel\":\"箱式;平板\"}");
        }
        return new Gson().fromJson(json.append("]}").toString(), BannerBean.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** opens cls with the given extras (name, value pairs) */
    private static Activity open(Class<? extends Activity> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object v = extras[i + 1];
            if (v instanceof String) intent.putExtra(key, (String) v);
            else if (v instanceof Integer) intent.putExtra(key, (Integer) v);
            else if (v instanceof Double) intent.putExtra(key, (Double) v);
            else intent.putExtra(key, (Serializable) v);
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static void assertShows(View root, String what, int... ids) {
        for (int id : ids) {
            View v = root.findViewById(id);
            assertNotNull(what + " lacks " + root.getResources().getResourceEntryName(id), v);
        }
    }

    /** a BaseActivity screen: its title, back button and key views */
    private static void assertScreen(Activity a, String title, int... ids) {
        String what = a.getClass().getSimpleName();
        assertEquals(what, title, ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertShows(a.getWindow().getDecorView(), what, R.id.ll_back);
        assertShows(a.getWindow().getDecorView(), what, ids);
    }

    private static View host(Fragment fragment, Bundle args) {
        if (args != null) fragment.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment.requireView();
    }

    private static Bundle banner(String serverType) {
        Bundle b = new Bundle();
        b.putSerializable("bannerdata", cars(serverType));
        return b;
    }

    @Test
    public void loginScreensOpen() {
        Activity start = open(StartActivity.class);
        assertEquals(1, ((ViewGroup) start.findViewById(android.R.id.content)).getChildCount());
        assertShows(open(SplashActivity.class).getWindow().getDecorView(), "splash", R.id.xbanner);
        assertScreen(open(PhoneNumLoginActivity.class), "", R.id.et_phone_number,
                R.id.et_phone_yzm, R.id.tv_send_yzcode, R.id.tv_login, R.id.cb_login,
                R.id.tv_zcxy, R.id.tv_ystk, R.id.ll_one_key);
        // until the user agrees, the login screen shows the agreement dialog over it
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertShows(consent.getWindow().getDecorView(), "consent", R.id.tv_yhxy, R.id.tv_yszc,
                R.id.tv_sure, R.id.tv_cancel);
        assertScreen(open(OneKeyLoginActivity.class), "", R.id.tv_phonenum, R.id.tv_login,
                R.id.ll_phone_code);
        assertScreen(open(AutoLoginActivity.class), "");
    }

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
        assertEquals("武汉", ((TextView) main.findViewById(R.id.tv_location)).getText().toString());
        assertShows(host(new HomeFragment2(), null), "HomeFragment2", R.id.tv_house_moving,
                R.id.frameLayout_home_tab);
    }

    @Test
    public void homeTabsOpenInTheirHost() {
        BannerBean moving = cars("CHANGE_HOUSE");
        Gson gson = new Gson();
        assertShows(host(new HouseMovingFragment(), null), "HouseMoving", R.id.tab_home,
                R.id.vp_home_container, R.id.rl_company_moving);
        View car = host(CarFragment.newInstance(gson.toJson(moving.getList()),
                gson.toJson(moving.getList().get(1)), 1), null);
        assertShows(car, "CarFragment", R.id.tv_place_order, R.id.tv_car_details, R.id.iv_car);
        assertEquals("180.0起", ((TextView) car.findViewById(R.id.tv_price)).getText().toString());
        assertShows(host(new CarTypeFragment(moving.getList(), moving.getList().get(0), 0), null),
                "CarTypeFragment", R.id.tv_place_order, R.id.tv_type_name);
        assertShows(host(new CarDetailFragment(), null), "CarDetail", R.id.iv_car_detail_img,
                R.id.tv_1, R.id.tv_8, R.id.tv_place_order);
        View lahuo = host(new LahuoFragment(cars("PULL_CARGO").getList().get(0), 0, "拉货"), null);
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

    @Test
    public void orderFormsOpenFromTheirCallers() {
        assertScreen(open(ConfirmOrderActivity.class, "cartype", "MINI_JEEP", "seqId", "101",
                        "cartypeseqid", "101", "serverType", "CHANGE_HOUSE"), "确认订单",
                R.id.rv_add_address, R.id.tv_select_time, R.id.tv_move_out, R.id.tv_move_in,
                R.id.et_name, R.id.tv_phonenum, R.id.tv_price, R.id.tv_place_order);
        Object[] route = {"seqId", "101", "carType", "MINI_JEEP", "orderType", "ACTUAL_TIME",
                "routeKilometer", "12.5", "title1", "起点", "address1", "起点街道",
                "title2", "终点", "address2", "终点街道", "latitude1", 30.5, "longitude1", 114.3,
                "latitude2", 30.6, "longitude2", 114.4, "carTypeSeqId", "101", "carModel", ""};
        Object[] lh = concat(route, "serverType", "PULL_CARGO", "totalMoney", "88.5",
                "price", "88.5", "carLwh", "2*1*1", "carVolume", "3", "carCapacity", "1500");
        assertScreen(open(LhConfirmOrderActivity.class, lh), "确认订单", R.id.tv_pull_time,
                R.id.et_pull_name, R.id.tv_pull_phone, R.id.tv_pull_service, R.id.tv_confirm);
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
        assertScreen(open(DhConfirmOrderActivity.class), "");
    }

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
        assertScreen(open(PlatformPriceDetailActivity.class, "json", "{}"), "价格明细",
                R.id.tv_price, R.id.rv_start_money);
        assertScreen(open(WorkPriceDetailActivity.class, "json", "{}"), "价格明细",
                R.id.tv_money, R.id.recycler);
        assertScreen(open(OtherServiceActivity.class), "");
        assertScreen(open(OrderStateActivity.class), "");
        assertScreen(open(SelectCarActivity.class), "选择车型", R.id.flow_layout1,
                R.id.tv_xiangshi, R.id.tv_pingban, R.id.tv_gaolan, R.id.tv_confirm);
    }

    @Test
    public void addressCarAndInfoScreensOpen() {
        assertScreen(open(PoiActivity.class, "pullgood", "sendadd", "hashcode", 1), "选择地址",
                R.id.tv_city, R.id.et_goto, R.id.rv_near_address);
        assertScreen(open(WriteAddressActivity.class, "title", "武汉站", "address", "青山区",
                        "pullgood", "sendadd", "city", "武汉", "lat", 30.6, "lng", 114.4),
                "填写地址信息", R.id.mapview, R.id.et_address, R.id.et_detail_address,
                R.id.tv_confirm);
        ArrayList<BannerBean.ListDTO> list = new ArrayList<>(cars("CHANGE_HOUSE").getList());
        assertScreen(open(CarDetailsActivity.class, "seqid", "101", "position", 0, "datalist", list),
                "车辆详情", R.id.tab_car_detail, R.id.vp_car_details);
        assertScreen(open(CarDetail2Activity.class, "seqId", "101", "type", "拉货"), "车辆详情",
                R.id.iv_car_detail_img, R.id.tv_1, R.id.tv_7);
        open(CityPickerActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertScreen(open(CompanyMovingActivity.class), "放心企业优选", R.id.rv_company);
        assertScreen(open(EasyMovingActivity.class, "exhibitType", "PROTOCOL_SHOW",
                "title", "收费标准"), "收费标准", R.id.webview_billrule, R.id.scrollview_img);
        assertScreen(open(BillingRulesActivity.class, "webtype", 1, "title", "计费规则说明"),
                "计费规则说明", R.id.webview_billrule);
        assertScreen(open(ServiceIntroductionActivity.class), "服务介绍");
        assertScreen(open(HomeActivityCouponActivity.class), "优惠券", R.id.refreshLayout,
                R.id.rv_order);
    }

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

    private static Object[] concat(Object[] a, Object... b) {
        Object[] out = new Object[a.length + b.length];
        System.arraycopy(a, 0, out, 0, a.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
