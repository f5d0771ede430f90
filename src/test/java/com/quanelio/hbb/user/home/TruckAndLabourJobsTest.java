/*
 * Drives the home screen's big-truck and labour tabs under Robolectric, checking the prices shown,
 * the refusal toasts and the orders the server stores. Each test starts with a user signed in
 * through Jobs.signIn on a new MainActivity. truckQuote and labour are the shared paths that bring
 * a page to a priced state. From there a test taps confirm, waits for the pay sheet, and reads the
 * stored order by the screen's seq id. Screens are closed after each test.
 */
package com.quanelio.hbb.user.home;

import static com.quanelio.hbb.user.home.CargoJobsTest.address;
import static com.quanelio.hbb.user.home.CargoJobsTest.awaitPaySheet;
import static com.quanelio.hbb.user.home.CargoJobsTest.dialogRow;
import static com.quanelio.hbb.user.home.CargoJobsTest.inDialog;
import static com.quanelio.hbb.user.home.CargoJobsTest.openTab;
import static com.quanelio.hbb.user.home.CargoJobsTest.returnTo;
import static com.quanelio.hbb.user.home.CargoJobsTest.row;
import static com.quanelio.hbb.user.home.CargoJobsTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quanelio.hbb.user.Jobs;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.home.fragment.BigTruckFragment;
import com.quanelio.hbb.user.home.fragment.WorkerFragment;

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

/** Big truck (大货车) and labour (劳务工): choice, price and the order. */
@RunWith(RobolectricTestRunner.class)
public class TruckAndLabourJobsTest {

    /**
     * Built anew in setUp, so no screen state carries from one test to the next.
     */
    private MainActivity main;
    /**
     * The fragment view from the latest openTab; truckQuote, labour and the tests all tap through
     * it, and one test compares its time text with the stored order.
     */
    private View page;

    @Before
    public void setUp() {
        // The backend comes first, then a signed-in user, then the activity, so the screen is
        // built with a user already signed in.
        Jobs.backend();
        Jobs.signIn(Jobs.newPhone());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void closeScreens() {
        // Closes this test's screens so none of them is still open during the next test.
        Jobs.closeScreens();
    }

    /**
     * Reads the newest toast without waiting, so it only suits toasts raised synchronously by the
     * click just made.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Looks the order up on the server by seq id and returns its stored fields, such as
     * totalMoney, carModel and couponName.
     */
    private static Map<String, Object> order(String seqId) {
        return Jobs.backend().order(seqId);
    }

    /** Home → 大货车, both ends chosen, then the 6米8 flatbed, until its price shows. */
    private void truckQuote() {
        // Opens the big-truck tab and checks that BigTruckFragment is what it shows.
        page = openTab(main, R.id.tv_big_truck, BigTruckFragment.class);
        // The start and end are set by field name with coordinates, and the price appears only
        // once both are set.
        address("bigtruck", "汉口火车站", 30.6177, 114.2555);
        address("endaddress", "武昌火车站", 30.5285, 114.3168);
        // 5米2: 260 start (10 km) + 1.52 km × 6
        Jobs.await("the first car's price", () -> text(page, R.id.tv_price).equals("￥269.12"));
        // Jobs.follow checks that the tap started SelectCarActivity and returns that screen.
        page.findViewById(R.id.tv_selete_car).performClick();
        SelectCarActivity select = Jobs.follow(main, SelectCarActivity.class);
        ViewGroup tags = select.findViewById(R.id.flow_layout1);
        // The lengths arrive from the server, so the test waits for all four tags before tapping
        // index 1, which the label check below shows is 6米8.
        Jobs.await("the truck lengths", () -> tags.getChildCount() == 4);
        tags.getChildAt(1).performClick();
        select.findViewById(R.id.tv_pingban).performClick();
        // Confirming and then returning to main carries the choice back to the fragment before its
        // label is read.
        select.findViewById(R.id.tv_confirm).performClick();
        returnTo(main, select);
        // The label joins length and body type with a slash.
        assertEquals("6米8/平板", text(page, R.id.tv_selete_car));
        // 6米8: 360 + 1.52 km × 7
        Jobs.await("the chosen car's price", () -> text(page, R.id.tv_price).equals("￥370.64"));
    }

    @Test
    public void truckChoiceAndPrice() {
        truckQuote();
        // The breakdown screen must show the same total as the quote.
        page.findViewById(R.id.tv_price_detail).performClick();
        PriceDetailActivity detail = Jobs.follow(main, PriceDetailActivity.class);
        // The breakdown loads on its own, so its total is polled rather than read once.
        Jobs.await("the breakdown", () -> text(detail, R.id.tv_price).equals("￥370.64"));
    }

    @Test
    public void truckOrderIsCreated() {
        truckQuote();
        // The fields below are filled in the order truckRules shows the screen checks them.
        page.findViewById(R.id.tv_confirm).performClick();
        TruckConfirmActivity truck = Jobs.follow(main, TruckConfirmActivity.class);
        // Ticks the 需要冷藏 extra, which comes back as the first entry of orderOtherList.
        row(truck.findViewById(R.id.rv_other), "需要冷藏").findViewById(R.id.cb_catitem).performClick();
        truck.findViewById(R.id.tv_pull_time).performClick();
        // The time picker is confirmed with whatever it shows by default.
        inDialog(R.id.tv_confirm);
        ((EditText) truck.findViewById(R.id.et_pull_name)).setText("李师傅");
        truck.findViewById(R.id.rl_car_person).performClick();
        inDialog(R.id.tv_confirm);
        ((CheckBox) truck.findViewById(R.id.check_serviece)).setChecked(true);
        truck.findViewById(R.id.tv_confirm).performClick();
        // The pay sheet appearing marks the order as created, so getOrderSeqId is read only after
        // it.
        awaitPaySheet();
        Map<String, Object> order = order(truck.getOrderSeqId());
        // No coupon is chosen, so the stored total equals the quote of 370.64; the delta covers
        // floating point in the JSON number.
        assertEquals(370.64, ((Number) order.get("totalMoney")).doubleValue(), 0.001);
        assertEquals("平板", order.get("carModel"));
        // The server stores the chosen truck type as carTypeSeqId 302.
        assertEquals("302", order.get("carTypeSeqId"));
        assertEquals("需要冷藏", ((Map<?, ?>) ((List<?>) order.get("orderOtherList")).get(0)).get("propName"));
    }

    @Test
    public void truckRules() {
        page = openTab(main, R.id.tv_big_truck, BigTruckFragment.class);
        // Without an address, confirm stops at once with 请选择地址.
        page.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请选择地址", toast());
        // Redeems XINREN10 before any quote, so 新人券 is in the coupon list when the order screen
        // asks for one.
        Jobs.post("couponUser/userExchangeCoupon?couponCode=XINREN10", null);
        truckQuote();
        page.findViewById(R.id.tv_confirm).performClick();
        TruckConfirmActivity truck = Jobs.follow(main, TruckConfirmActivity.class);
        View confirm = truck.findViewById(R.id.tv_confirm);
        // Each confirm stops at the first unmet rule, in this order: time, name, follower count,
        // agreement. Filling one field moves the refusal on to the next.
        confirm.performClick();
        assertEquals("请选择预约时间", toast());
        truck.findViewById(R.id.tv_pull_time).performClick();
        inDialog(R.id.tv_confirm);
        confirm.performClick();
        assertEquals("请输入姓名", toast());
        ((EditText) truck.findViewById(R.id.et_pull_name)).setText("李师傅");
        confirm.performClick();
        assertEquals("请选择跟车人数", toast());
        truck.findViewById(R.id.rl_car_person).performClick();
        inDialog(R.id.tv_confirm);
        confirm.performClick();
        assertEquals("请同意服务协议", toast());
        ((CheckBox) truck.findViewById(R.id.check_serviece)).setChecked(true);
        // the coupon is taken off the price on ordering
        truck.findViewById(R.id.tv_pull_quan).performClick();
        // 新人券 takes 10 off, so 370.64 − 10 = 360.64 is shown on the pay sheet and stored as
        // totalMoney.
        dialogRow("新人券").performClick();
        confirm.performClick();
        awaitPaySheet();
        // The pay sheet is the latest dialog, and its tv_price holds the amount due.
        assertEquals("￥360.64", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_price));
        Map<String, Object> order = order(truck.getOrderSeqId());
        assertEquals(360.64, ((Number) order.get("totalMoney")).doubleValue(), 0.001);
        assertEquals("新人券", order.get("couponName"));
        // orderDate is stored exactly as the time text shown on the order screen.
        assertEquals(text(truck, R.id.tv_pull_time), order.get("orderDate"));
        // the pay sheet closed and the order placed again with another coupon: it comes off the full price
        ShadowDialog.getLatestDialog().cancel();
        // A second coupon, 通用券, is granted through activity A1003.
        Jobs.post("couponUser/userExchangeCouponNew?activityId=A1003", null);
        truck.findViewById(R.id.tv_pull_quan).performClick();
        dialogRow("通用券").performClick();
        // The first seq id is kept so the await below can tell when the new order replaces it.
        String first = truck.getOrderSeqId();
        confirm.performClick();
        Jobs.await("the second order", () -> !first.equals(truck.getOrderSeqId()));
        // 通用券 takes 5 off the full 370.64, giving 365.64. Off the discounted 360.64 it would have
        // been 355.64.
        assertEquals(365.64, ((Number) order(truck.getOrderSeqId()).get("totalMoney")).doubleValue(), 0.001);
    }

    /** Home → 劳务工: the second trade, a time and the address, then on to pricing. */
    private PlatformPricingActivity labour() {
        // Opens the labour tab and checks that WorkerFragment is shown.
        page = openTab(main, R.id.tv_workers, WorkerFragment.class);
        ViewGroup trades = page.findViewById(R.id.flow_layout_worker);
        // The trades load from the server, and at least two are needed because index 1 is tapped.
        Jobs.await("the trades", () -> trades.getChildCount() > 1);
        // The second trade is 装卸工, as the stored workTypeName confirms later.
        trades.getChildAt(1).performClick();
        page.findViewById(R.id.tv_time).performClick();
        // The visit time is confirmed with the picker's default.
        inDialog(R.id.tv_confirm);
        address("worker", "江汉路步行街", 30.5801, 114.2881);
        page.findViewById(R.id.ll_confirm_order).performClick();
        // The confirm tap must start PlatformPricingActivity, which is returned to the caller.
        return Jobs.follow(main, PlatformPricingActivity.class);
    }

    @Test
    public void labourPricedByTimeIsOrdered() {
        PlatformPricingActivity pricing = labour();
        // Chooses pricing by time before the person and hour counts are typed.
        pricing.findViewById(R.id.tv_time_price).performClick();
        ((EditText) pricing.findViewById(R.id.et_person_num)).setText("2");
        ((EditText) pricing.findViewById(R.id.et_time_num)).setText("3");
        // 装卸工: 2 workers × 3 hours × 55
        Jobs.await("the price", () -> text(pricing, R.id.tv_price).equals("￥330.00"));
        // The breakdown screen is started from the pricing screen, not from main.
        pricing.findViewById(R.id.tv_price_detail).performClick();
        PlatformPriceDetailActivity detail = Jobs.follow(pricing, PlatformPriceDetailActivity.class);
        // The breakdown shows the same 2 × 3 × 55 = 330.00.
        Jobs.await("the breakdown", () -> text(detail, R.id.tv_price).equals("￥330.00"));
        // with the new customer's coupon
        Jobs.post("couponUser/userExchangeCoupon?couponCode=XINREN10", null);
        // The coupon is redeemed only after the price is on screen and is then picked from
        // tv_coupon's dialog.
        pricing.findViewById(R.id.tv_coupon).performClick();
        dialogRow("新人券").performClick();
        // 330.00 − 10 = 320.00.
        Jobs.await("the price less the coupon", () -> text(pricing, R.id.tv_price).equals("￥320.00"));
        ((EditText) pricing.findViewById(R.id.et_username)).setText("赵先生");
        ((CheckBox) pricing.findViewById(R.id.cb_service)).setChecked(true);
        pricing.findViewById(R.id.tv_confirm).performClick();
        awaitPaySheet();
        // The labour screen names its order through getOrderHeadSeqId.
        Map<String, Object> order = order(pricing.getOrderHeadSeqId());
        assertEquals(320.0, ((Number) order.get("totalMoney")).doubleValue(), 0.001);
        assertEquals("新人券", order.get("couponName"));
        // orderDate matches the time chosen on the worker page, not anything on the pricing
        // screen.
        assertEquals(text(page, R.id.tv_time), order.get("orderDate"));
        assertEquals("小时", order.get("workTypeUnit"));
        assertEquals("装卸工", order.get("workTypeName"));
        // workerUserCnt is the typed person count.
        assertEquals(2, ((Number) order.get("workerUserCnt")).intValue());
        // the server priced it from the rates: that row is its breakdown
        JsonObject rows = Jobs.post("orderHead/calcHireWorkerDet", "{\"seqId\":\"" + order.get("seqId") + "\"}")
                .getAsJsonObject("data").getAsJsonObject("map");
        // The first row of the 基础费用 group spells out the same factors the screen used: 2 × 3 × 55.
        assertEquals("2人×3小时×55元", rows.getAsJsonArray("基础费用").get(0).getAsJsonObject().get("name2").getAsString());
    }

    @Test
    public void labourRules() {
        page = openTab(main, R.id.tv_workers, WorkerFragment.class);
        // With no visit time, confirm refuses with 请选择上门时间. After the time is set, the missing
        // address is refused next.
        page.findViewById(R.id.ll_confirm_order).performClick();
        assertEquals("请选择上门时间", toast());
        page.findViewById(R.id.tv_time).performClick();
        inDialog(R.id.tv_confirm);
        page.findViewById(R.id.ll_confirm_order).performClick();
        assertEquals("请选择地址", toast());

        // labour() reopens the tab and fills the trade, time and address, then goes on to pricing.
        PlatformPricingActivity pricing = labour();
        // a custom price tapped before the person count is filled
        EditText priceNum = pricing.findViewById(R.id.et_price_num);
        priceNum.setText("200");
        pricing.findViewById(R.id.tv_self_price).performClick();
        // A custom price shows exactly as typed, even with the person count still empty.
        assertEquals("￥200.00", text(pricing, R.id.tv_price));
        // The price is cleared so that the custom-price check is the last refusal reached below.
        priceNum.setText("");
        View confirm = pricing.findViewById(R.id.tv_confirm);
        confirm.performClick();
        // The refusals come in this order: person count, agreement, name, custom price.
        assertEquals("请填写人数", toast());
        ((EditText) pricing.findViewById(R.id.et_person_num)).setText("2");
        confirm.performClick();
        assertEquals("请同意服务协议", toast());
        ((CheckBox) pricing.findViewById(R.id.cb_service)).setChecked(true);
        confirm.performClick();
        assertEquals("请输入姓名", toast());
        ((EditText) pricing.findViewById(R.id.et_username)).setText("赵先生");
        confirm.performClick();
        assertEquals("请填写自定义价格", toast());
        // a custom price is the amount to pay, less the coupon but never below nothing
        Jobs.post("couponUser/userExchangeCoupon?couponCode=XINREN10", null);
        priceNum.setText("200");
        // Custom pricing stays selected from the earlier tap, so typing alone updates the shown
        // price.
        assertEquals("￥200.00", text(pricing, R.id.tv_price));
        pricing.findViewById(R.id.tv_coupon).performClick();
        dialogRow("新人券").performClick();
        // 200 − 10 = 190.00.
        Jobs.await("the price less the coupon", () -> text(pricing, R.id.tv_price).equals("￥190.00"));
        priceNum.setText("5");
        // 5 − 10 would be −5, but the shown price stops at ￥0.00, and it updates as soon as the
        // text changes.
        assertEquals("￥0.00", text(pricing, R.id.tv_price));
        // Set back to 200 so the order is placed at 190.
        priceNum.setText("200");
        confirm.performClick();
        awaitPaySheet();
        // The stored total is the custom price less the coupon: 190.
        assertEquals(190.0, ((Number) order(pricing.getOrderHeadSeqId()).get("totalMoney")).doubleValue(), 0.001);
    }
}
