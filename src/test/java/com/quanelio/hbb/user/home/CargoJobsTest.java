/*
 * Drives the pull-cargo tab of MainActivity under Robolectric against the backend that Jobs
 * starts, for an account signed in before each test. Helpers post addresses the way the address
 * screen does, find views by their shown text, wait through Jobs.await and hand finished screens'
 * results back to their callers. openTab, then route, fills the main and page fields. The tests
 * then read the quick price, the price breakdown and the order form's checks, and compare a
 * created order with what the backend stored.
 */
package com.quanelio.hbb.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanelio.hbb.user.Jobs;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.MessageEvent;
import com.quanelio.hbb.user.home.fragment.PullGoodsFragment;
import com.quanelio.hbb.user.utils.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Pull cargo (拉货): quick price and car, price breakdown, the order with its extras. */
@RunWith(RobolectricTestRunner.class)
public class CargoJobsTest {

    /**
     * Set by openTab(); route() reads page, so openTab() has to run first in each test.
     */
    private MainActivity main;
    private View page;

    @Before
    public void setUp() {
        // Each test signs in with its own number from Jobs.newPhone, so coupons and orders from
        // other tests are not on its account.
        Jobs.backend();
        Jobs.signIn(Jobs.newPhone());
    }

    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    /** An address as WriteAddressActivity posts it for the field tagged {@code pullgood}. */
    static void address(String pullgood, String title, double lat, double lng) {
        // Builds the JSON by joining strings, e.g. ("sendadd", "汉口火车站", …) gives title 汉口火车站,
        // address 汉口火车站1号 and pullgood sendadd, plus the coordinates. The pullgood value picks
        // which of the two route fields takes it.
        EventBus.getDefault().post(new MessageEvent("{\"title\":\"" + title + "\",\"address\":\"" + title
                + "1号\",\"pullgood\":\"" + pullgood + "\",\"latitude\":" + lat + ",\"longitude\":" + lng + "}", 0));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view under root showing text, or null. */
    static View find(View root, String text) {
        // Needs the whole shown text to match exactly. The tree is searched depth first in child
        // order, so the first match in that order is returned.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), text);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The list row under root that shows text, once it is there. */
    static ViewGroup row(View root, String text) {
        Jobs.await(text, () -> find(root, text) != null);
        View v = find(root, text);
        // Walks up to the view whose parent is the RecyclerView, which is the item view. Clicks on
        // it or views found inside it act on that row. The text must sit inside a RecyclerView
        // item.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return (ViewGroup) v;
    }

    /** Hands the result that done finished with to caller, as Android would. */
    static void returnTo(Activity caller, Activity done) {
        assertTrue(done.isFinishing());
        // Sends caller's onActivityResult the result code and intent that done set, using done's
        // own intent as the request. It fails first unless done has called finish().
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** The list row showing text in the dialog shown last, once it is there. */
    static View dialogRow(String text) {
        // Looks up the latest dialog again on each check, so a dialog shown after the wait began
        // is still searched.
        Jobs.await(text, () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Waits for the pay sheet that an order's creation opens. */
    static void awaitPaySheet() {
        Jobs.await("the pay sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_pay) != null);
    }

    /** Clicks views ids in turn in the dialog shown last. */
    static void inDialog(int... ids) {
        // Only the dialog that is latest now is used; a dialog that one of these clicks opens is
        // not searched for the later ids.
        Dialog d = ShadowDialog.getLatestDialog();
        for (int id : ids) {
            d.findViewById(id).performClick();
        }
    }

    /** MainActivity's Home tab once loaded, then the service tab, until its fragment shows; returns its view. */
    static View openTab(MainActivity main, int tab, Class<? extends Fragment> type) {
        Jobs.await("the home page", () -> main.findViewById(R.id.tab_home) != null);
        main.findViewById(tab).performClick();
        // A one-element array, because the lambda cannot assign a local variable.
        Fragment[] shown = new Fragment[1];
        Jobs.await(type.getSimpleName(), () -> {
            // If more than one fragment matches, the last one in the manager's list wins. The wait
            // also needs its view to exist, so the fragment has been created.
            main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).forEach(f -> shown[0] = f);
            return shown[0] != null && shown[0].getView() != null;
        });
        return shown[0].getView();
    }

    /** Home → 拉货. */
    private void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = openTab(main, R.id.tv_pull_goods, PullGoodsFragment.class);
    }

    /** Both points chosen as the address screens post them, until the quick price shows. */
    private String route() {
        address("sendadd", "汉口火车站", 30.6177, 114.2555);
        address("getadd", "武昌火车站", 30.5285, 114.3168);
        // The quick price counts only once rl_price turns visible, after both points are set.
        Jobs.await("the quick price", () -> page.findViewById(R.id.rl_price).getVisibility() == View.VISIBLE);
        return text(page, R.id.tv_price);
    }

    private String quote() {
        openTab();
        return route();
    }

    /**
     * Checks the quote for the first car, its spec page, and what happens when a changed end can't
     * be priced offline.
     */
    @Test
    public void quickPriceFromDistanceAndCarDetail() {
        // 小面包车: 30 start (3 km) + 8.52 km × 2.5 for the 11.52 km between the stations
        assertEquals("￥51.30", quote());
        page.findViewById(R.id.ll_car_detail).performClick();
        CarDetail2Activity car = Jobs.follow(main, CarDetail2Activity.class);
        Jobs.await("the car's specs", () -> text(car, R.id.tv_1).equals("载重：500.0公斤"));
        assertEquals("载货体积3方", text(car, R.id.tv_6));
        // a new end the server can't measure: no old price is left to order with
        Jobs.offline();
        address("getadd", "武汉站", 30.6069, 114.4244);
        Jobs.await("the price withdrawn", () -> page.findViewById(R.id.rl_price).getVisibility() == View.GONE);
        // With the price withdrawn, ordering is refused with the same toast as having no addresses
        // at all.
        page.findViewById(R.id.tv_confirm_order).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceBreakdownOfTheQuote() {
        quote();
        page.findViewById(R.id.tv_price_detail).performClick();
        PriceDetailActivity detail = Jobs.follow(main, PriceDetailActivity.class);
        Jobs.await("the breakdown", () -> text(detail, R.id.tv_price).equals("￥51.30"));
        assertEquals("总里程11.52公里", text(detail, R.id.tv_distance));
        // 起步价 and 里程费
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_start_money)).getAdapter().getItemCount());
    }

    @Test
    public void negotiatedOrderWithExtraRemarkAndCouponIsCreated() {
        // Redeemed before quoting, so the coupon dialog later lists it as 新人券 and it takes 10 off.
        Jobs.post("couponUser/userExchangeCoupon?couponCode=XINREN10", null);
        quote();
        page.findViewById(R.id.tv_confirm_order).performClick();
        LhConfirmOrderActivity lh = Jobs.follow(main, LhConfirmOrderActivity.class);
        lh.findViewById(R.id.tv_pull_remark).performClick();
        LhRemarkActivity remark = Jobs.follow(lh, LhRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("易碎，轻放");
        remark.findViewById(R.id.tv_confirm).performClick();
        returnTo(lh, remark);
        lh.findViewById(R.id.tv_pull_service).performClick();
        AdditionalRequirementsActivity extras = Jobs.follow(lh, AdditionalRequirementsActivity.class);
        row(extras.findViewById(R.id.rv_oter_service), "需要司机搬运").findViewById(R.id.cb_carname).performClick();
        extras.findViewById(R.id.tv_confirm).performClick();
        returnTo(lh, extras);
        // 101.30 − 51.30: the carrying extra adds 50 to the quote.
        Jobs.await("the price with the extra", () -> text(lh, R.id.tv_price).equals("￥101.30"));
        lh.findViewById(R.id.tv_pull_quan).performClick();
        dialogRow("新人券").performClick();
        // 101.30 − 10 = 91.30, and the stored couponMoney of 10.0 below must match this.
        Jobs.await("the price with the coupon", () -> text(lh, R.id.tv_price).equals("￥91.30"));
        lh.findViewById(R.id.tv_price_detail).performClick();
        PriceDetailActivity detail = Jobs.follow(lh, PriceDetailActivity.class);
        Jobs.await("the order's breakdown", () -> text(detail, R.id.tv_price).equals("￥91.30"));
        // The order's breakdown shows tv_title2, which the quote's breakdown is not checked for.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_title2).getVisibility());

        lh.findViewById(R.id.tv_pull_time).performClick();
        // Confirms the time picker with whatever it shows by default.
        inDialog(R.id.tv_confirm);
        ((EditText) lh.findViewById(R.id.et_pull_name)).setText("王师傅");
        lh.findViewById(R.id.rl_car_person).performClick();
        // tv_one picks one follower, which is stored as followersNum "1".
        inDialog(R.id.tv_one, R.id.tv_confirm);
        ((CheckBox) lh.findViewById(R.id.check_serviece)).setChecked(true);
        lh.findViewById(R.id.tv_confirm).performClick();
        awaitPaySheet();
        assertEquals("￥91.30", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_price));
        // Reads the order back by the seq id the order screen kept, so the values come from the
        // backend rather than the screen.
        Map<String, Object> order = Jobs.backend().order(lh.getOrderSeqId());
        assertEquals(91.3, ((Number) order.get("totalMoney")).doubleValue(), 0.001);
        assertEquals(10.0, ((Number) order.get("couponMoney")).doubleValue(), 0.001);
        // The screen shows the time without seconds; the stored orderDate is that same text with
        // ":00" added.
        assertEquals(text(lh, R.id.tv_pull_time) + ":00", order.get("orderDate"));
        assertEquals("易碎，轻放", order.get("orderDescribe"));
        assertEquals("1", order.get("followersNum"));
        assertEquals("需要司机搬运", ((Map<?, ?>) ((List<?>) order.get("orderOtherList")).get(0)).get("propName"));
    }

    @Test
    public void quoteAndOrderFormRules() {
        openTab();
        page.findViewById(R.id.tv_confirm_order).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        // another car re-prices the route: 中面包车 45 + 8.52 km × 3
        route();
        ((ViewPager) page.findViewById(R.id.vp_pullgoods_container)).setCurrentItem(1);
        // 45 + 8.52 × 3 = 45 + 25.56 = 70.56, so item 1 of the pager is the second car.
        Jobs.await("the other car's price", () -> text(page, R.id.tv_price).equals("￥70.56"));

        page.findViewById(R.id.tv_confirm_order).performClick();
        LhConfirmOrderActivity lh = Jobs.follow(main, LhConfirmOrderActivity.class);
        View confirm = lh.findViewById(R.id.tv_confirm);
        confirm.performClick();
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        lh.findViewById(R.id.tv_pull_time).performClick();
        inDialog(R.id.tv_confirm);
        confirm.performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) lh.findViewById(R.id.et_pull_name)).setText("王师傅");
        confirm.performClick();
        assertEquals("请选择跟车人数", ShadowToast.getTextOfLatestToast());
        lh.findViewById(R.id.rl_car_person).performClick();
        inDialog(R.id.tv_confirm);
        confirm.performClick();
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast());
        lh.findViewById(R.id.tv_pull_remark).performClick();
        // Confirming an empty remark stays on the remark screen with a toast instead of returning.
        Jobs.follow(lh, LhRemarkActivity.class).findViewById(R.id.tv_confirm).performClick();
        assertEquals("请填写订单备注", ShadowToast.getTextOfLatestToast());

        // standard pricing: the car's rates, loading from the 3rd floor, long and high goods, one large item
        lh.findViewById(R.id.tv_pull_service).performClick();
        AdditionalRequirementsActivity extras = Jobs.follow(lh, AdditionalRequirementsActivity.class);
        // cb_1 opens the standard-pricing screen rather than just toggling.
        extras.findViewById(R.id.cb_1).performClick();
        TerracestandardvaluationActivity standard = Jobs.follow(extras, TerracestandardvaluationActivity.class);
        // The click sits inside the wait, so the floor dialog is opened again until 3楼 is among
        // its entries.
        Jobs.await("the floors", () -> {
            standard.findViewById(R.id.tv_move_out).performClick();
            return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "3楼") != null;
        });
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheelview_moveout)).setSeletion(2);
        inDialog(R.id.tv_confirm);
        // Per the comment below, this adds the large item counted in 搬运 ×1.
        standard.findViewById(R.id.tv_add).performClick();
        standard.findViewById(R.id.tv_confirm).performClick();
        // Results go back one step at a time: from standard pricing to the extras screen, then
        // from the extras screen to the order form.
        returnTo(extras, standard);
        extras.findViewById(R.id.tv_confirm).performClick();
        returnTo(lh, extras);
        // 70.56 + 20 (3楼) + 10 (最长) + 10 (最高) + 15 (搬运 ×1)
        Jobs.await("the standard price", () -> text(lh, R.id.tv_price).equals("￥125.56"));
    }
}
