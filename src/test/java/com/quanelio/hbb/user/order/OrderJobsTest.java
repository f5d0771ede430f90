/*
 * Drives the Orders tab, and the screens it opens, under Robolectric against the backend server
 * from Jobs, and checks both what each screen shows and what reaches the server. setUp signs in a
 * new phone number before each test. Each test then seeds orders through the same endpoints the
 * ordering screens post to: newOrder creates one, and waiting and finished move it on through
 * offline payment and the server's driver calls. After that the test opens MainActivity's Orders
 * tab. The tab and text helpers read the pager's lists once they hold the expected row count, and
 * idle drains the main looper so posted work runs before assertions.
 */
package com.quanelio.hbb.user.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quanelio.hbb.user.Jobs;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.home.FragmentAdapter;
import com.quanelio.hbb.user.home.CancerOrderActivity;
import com.quanelio.hbb.user.home.OrderListSelectedActivity;
import com.quanelio.hbb.user.home.PlatformPriceDetailActivity;
import com.quanelio.hbb.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The Orders tab's jobs, from MainActivity's tab, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The server handle from Jobs, used for driver-side steps (accept, finish) and to read orders
     * as the server stores them.
     */
    private BackendServer server;
    /**
     * The user signed in before each test; the claim picker and detail tests compare screen
     * results against this number.
     */
    private String phone;

    @Before
    public void setUp() {
        server = Jobs.backend();
        phone = Jobs.newPhone();
        Jobs.signIn(phone);
    }

    @After
    public void closeScreens() {
        Jobs.closeScreens();
    }

    /** A new order posted to orderHead/insert as the ordering screens post one (NOPAY); its seqId. */
    static String newOrder(String serverType) {
        // Two route stops. This string also closes the JSON object that body opens, so it has to
        // come last.
        String stops = "\"orderRouteList\":[{\"address1\":\"武汉站\",\"address2\":\"白云路\",\"latitude\":30.6069,\"longitude\":114.4244}"
                + ",{\"address1\":\"光谷广场\",\"address2\":\"珞喻路\",\"latitude\":30.5059,\"longitude\":114.3984}]}";
        // Fills carTypeSeqId and then appends carType inside the same quoted pair. RENT_CAR gives
        // 301 with FIVE_METER_CAR, CHANGE_HOUSE gives 101, and every other type gives 201, both
        // with MINI_JEEP; for example, PULL_CARGO yields
        // "carTypeSeqId":"201","carType":"MINI_JEEP".
        String car = "RENT_CAR".equals(serverType) ? "301\",\"carType\":\"FIVE_METER_CAR"
                : ("CHANGE_HOUSE".equals(serverType) ? "101" : "201") + "\",\"carType\":\"MINI_JEEP";
        // HIRE_WORKER orders carry worker fields and a fixed totalMoney of 300 in place of a car
        // and distance. All other types get the car and 13 km, which priceBreakdown later expects
        // to see as 13.00.
        String body = "{\"serverType\":\"" + serverType + "\",\"orderType\":\"ACTUAL_TIME\","
                + ("HIRE_WORKER".equals(serverType) ? "\"workTypeName\":\"搬运工\",\"workerUserCnt\":2,\"workerTimeQty\":3,"
                + "\"workerAddress\":\"武汉站白云路\",\"totalMoney\":300," : "\"carTypeSeqId\":\"" + car + "\",\"routeKilometer\":13,") + stops;
        JsonObject reply = Jobs.post("orderHead/insert", body);
        // The whole reply is the failure message, so a non-200 code prints what the server
        // answered.
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data").get("seqId").getAsString();
    }

    /** Released for dispatch as an offline payment does (WAIT_REC). */
    static String waiting(String serverType) {
        String seqId = newOrder(serverType);
        // Offline payment moves the order past NOPAY so a driver can accept it; the reply is not
        // checked here.
        Jobs.post("orderHead/orderPayOffLine?payType=OFF_LINE&seqId=" + seqId, null);
        return seqId;
    }

    static void idle() {
        // Runs everything queued on the main looper, so posted callbacks finish before the caller
        // reads views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity with its Orders tab open. */
    static MainActivity ordersTab() {
        // setup() takes the activity through create, start and resume; the click on the Orders tab
        // button then switches pages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_orderpage).performClick();
        idle();
        return main;
    }

    /** The list of tab i (0 in progress, 1 finished, 2 cancelled), once it shows count rows. */
    static RecyclerView tab(MainActivity main, int i, int count) {
        ViewPager pager = main.findViewById(R.id.vp_order);
        pager.setCurrentItem(i);
        idle();
        View page = ((FragmentAdapter) pager.getAdapter()).getItem(i).getView();
        RecyclerView list = page.findViewById(R.id.rv_order);
        // Waits until the adapter holds exactly count rows, since the list only fills after the
        // server replies.
        Jobs.await(count + " rows in tab " + i, () -> list.getAdapter().getItemCount() == count);
        // A fixed 1080 x 20000 px measure and layout make the list bind children for its rows, so
        // getChildAt can reach the rows the tests click; without a layout it has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /**
     * Reads the text of the TextView under root; a missing id fails with a null error.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersByStatusWithPaging() {
        // Eleven finished orders, one more than the 10 rows the finished tab first shows, so the
        // second page holds exactly one row.
        for (int i = 0; i < 11; i++) {
            String done = waiting("CHANGE_HOUSE");
            server.driverAccept(done);
            server.driverFinish(done);
        }
        // The unpaid order stays in progress. The labour order is cancelled by the user, which
        // gives the cancelled tab its single row.
        newOrder("PULL_CARGO");
        String cancelled = newOrder("HIRE_WORKER");
        Jobs.post("orderSheet/cancelStatusUser", "{\"headSeqId\":\"" + cancelled + "\",\"remarks\":\"x\"}");

        // The controller is kept so that pause and resume can be driven later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.ll_orderpage).performClick();
        idle();
        RecyclerView inProgress = tab(main, 0, 1);
        assertEquals("待支付", text(inProgress.getChildAt(0), R.id.tv_orderstate));
        RecyclerView finished = tab(main, 1, 10);
        assertEquals("已完成", text(finished.getChildAt(0), R.id.tv_orderstate));
        ((SmartRefreshLayout) finished.getParent()).autoLoadMore(); // pull up for page 2
        // Advances the clock two seconds so that delayed load-more work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tab(main, 1, 11);
        controller.pause().resume(); // back from another screen: the list reloads from page 1
        // After the reload, only the first page of 10 rows remains.
        tab(main, 1, 10);
        RecyclerView cancelledList = tab(main, 2, 1);
        assertEquals("劳务工", text(cancelledList.getChildAt(0), R.id.tv_order_type));
    }

    @Test
    public void payAnUnpaidOrderOrTheBalance() {
        String unpaid = newOrder("PULL_CARGO");
        String balance = waiting("PULL_CARGO");
        // The driver finishes this order with 30. That is the amount the pay dialog shows and the
        // server later records as prepayMoney.
        server.driverAccept(balance);
        server.driverFinish(balance, 30);
        RecyclerView list = tab(ordersTab(), 0, 2);
        // newest first: the balance, then the unpaid order; with no WeChat both stay unpaid
        String[] shown = {"￥30.0", "￥" + server.order(unpaid).get("payMoney")};
        // Pairs with shown by row index: row 0 is balance and row 1 is unpaid.
        String[] ids = {balance, unpaid};
        for (int i = 0; i < 2; i++) {
            // Each row's pay button opens a dialog. The newest dialog is read and then confirmed,
            // which asks the server for a prepay.
            list.getChildAt(i).findViewById(R.id.tv_to_pay).performClick();
            Dialog pay = ShadowDialog.getLatestDialog();
            assertEquals(shown[i], text(pay.getWindow().getDecorView(), R.id.tv_price));
            pay.findViewById(R.id.tv_confirm_pay).performClick();
            String id = ids[i];
            // Waits for the server to record a prepayId for this order before the next row is
            // tapped.
            Jobs.await("prepay of " + id, () -> server.order(id).get("prepayId") != null);
        }
        assertEquals(30.0, server.order(balance).get("prepayMoney"));
        // Requesting a prepay alone does not change the status.
        assertEquals("NOPAY", server.order(unpaid).get("orderStatus"));
        // WeChat reports the last one paid: the wait screen opens for it
        Intent next = shadowOf(payResult(0)).getNextStartedActivity();
        assertEquals(ReceivingOrdersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(unpaid, next.getStringExtra("orderSeqId"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** WXPayEntryActivity started with a pay result, as WeChat hands one back through the SDK. */
    static WXPayEntryActivity payResult(int errCode) {
        // errCode picks the branch WXPayEntryActivity takes: 0 is success, -2 is cancelled and -1
        // is failed, as the tests here use them.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into extras, which travel in the intent to the pay
        // screen.
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, Build.SDK_INT, "com.tencent.mm"));
        // Returns the activity after setup so callers can read its toasts, started intents and
        // finishing state.
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }

    @Test
    public void wechatPayCancelledOrFailed() {
        // A cancel sends the user back to MainActivity with goOrder set. A failure only shows a
        // toast and starts nothing. In both cases the pay screen finishes.
        WXPayEntryActivity cancelled = payResult(-2);
        Intent next = shadowOf(cancelled).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("goOrder", false));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        WXPayEntryActivity failed = payResult(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(failed).getNextStartedActivity());
        assertTrue(cancelled.isFinishing() && failed.isFinishing());
    }

    @Test
    public void claimPickerRefusesLabourOrders() {
        // One cargo order and one newer labour order, both finished.
        String cargo = finished(server, "PULL_CARGO");
        finished(server, "HIRE_WORKER");
        OrderListSelectedActivity picker = Robolectric.buildActivity(OrderListSelectedActivity.class).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        Jobs.await("orders to pick", () -> list.getAdapter().getItemCount() == 2);
        // A zero spec is unspecified; the layout call that follows gives the rows bounds so
        // getChildAt finds both.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).performClick(); // newest first: the labour order
        assertEquals("劳务工订单无法发起报案", ShadowToast.getTextOfLatestToast());
        // A refused pick keeps the picker open.
        assertFalse(picker.isFinishing());
        list.getChildAt(1).performClick();
        // A cargo pick returns RESULT_OK with the order id and the signed-in phone number.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(cargo, shadowOf(picker).getResultIntent().getStringExtra("orderId"));
        assertEquals(phone, shadowOf(picker).getResultIntent().getStringExtra("mobile"));
    }

    /** Fills CancerOrderActivity, as started by from, with a reason and a picture; its result. */
    static Intent cancelScreen(Activity from, String reason) throws IOException {
        CancerOrderActivity cancel = Jobs.follow(from, CancerOrderActivity.class);
        ((EditText) cancel.findViewById(R.id.et_reason)).setText(reason);
        // Laid out so the first cell exists as a child. Before a pick the adapter has one cell;
        // after one picture it has two.
        RecyclerView pictures = cancel.findViewById(R.id.upload_recyclerView);
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1080, 400);
        // the picker ignores a tap within 600 ms of its last one (a time kept across tests)
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        pictures.getChildAt(0).findViewById(R.id.img).performClick();
        // A small 8x8 PNG written to a temp file gives the picker a real path to upload.
        File png = File.createTempFile("damage", ".png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(png.getPath());
        // Calls the result listener from the selector config directly with one picture, as a
        // finished pick would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        Jobs.await("picture uploaded", () -> pictures.getAdapter().getItemCount() == 2);
        // Confirm on the screen, idle so the confirmation dialog shows, then confirm in the
        // dialog. Only after both does the screen finish with a result.
        cancel.findViewById(R.id.tv_sure).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(cancel.isFinishing());
        // The caller feeds this intent back to the screen that started the cancel, through
        // receiveResult.
        return shadowOf(cancel).getResultIntent();
    }

    @Test
    public void cancelWithReasonAndPictures() throws IOException {
        // Three orders, oldest first: two unpaid and one accepted by a driver. The list shows
        // newest first, so fromList is row 2 and fromTracking is row 0.
        String fromList = newOrder("PULL_CARGO");
        String fromDetail = newOrder("PULL_CARGO");
        String fromTracking = waiting("PULL_CARGO");
        server.driverAccept(fromTracking);
        MainActivity main = ordersTab();
        RecyclerView list = tab(main, 0, 3); // newest first
        list.getChildAt(2).findViewById(R.id.tv_cancle_order).performClick();
        // The cancel screen's result is not delivered to main on its own here, so it is passed in
        // as if CancerOrderActivity had returned it.
        shadowOf(main).receiveResult(new Intent(main, CancerOrderActivity.class), Activity.RESULT_OK,
                cancelScreen(main, "不需要了"));
        // Cancelling from the list is final: the status becomes CANCEL, with the reason and one
        // picture stored.
        Jobs.await("cancelled from the list", () -> "CANCEL".equals(server.order(fromList).get("orderStatus")));
        assertEquals("不需要了", server.order(fromList).get("cancelRemarks"));
        assertEquals(1, ((List<?>) server.order(fromList).get("cancelPicList")).size());

        list.getChildAt(1).performClick();
        OrderDetailActivity detail = Jobs.follow(main, OrderDetailActivity.class);
        Jobs.await("detail", () -> text(detail.getWindow().getDecorView(), R.id.tv_order_status).equals("待付款"));
        detail.findViewById(R.id.tv_cancle_order).performClick();
        shadowOf(detail).receiveResult(new Intent(detail, CancerOrderActivity.class), Activity.RESULT_OK,
                cancelScreen(detail, "填错地址"));
        Jobs.await("detail shows it cancelled", () -> text(detail.getWindow().getDecorView(), R.id.tv_order_status).equals("已取消"));
        assertEquals("填错地址", server.order(fromDetail).get("cancelRemarks"));

        // An accepted order opens the tracking screen. Cancelling there only files CANCEL_APPLY
        // and then closes the screen.
        list.getChildAt(0).performClick();
        OrderReceivedActivity tracking = Jobs.follow(main, OrderReceivedActivity.class);
        tracking.findViewById(R.id.ll_cancle_order).performClick();
        shadowOf(tracking).receiveResult(new Intent(tracking, CancerOrderActivity.class), Activity.RESULT_OK,
                cancelScreen(tracking, "司机太远"));
        Jobs.await("cancel asked from tracking", () -> tracking.isFinishing());
        assertEquals("CANCEL_APPLY", server.order(fromTracking).get("orderStatus"));
        assertEquals("司机太远", server.order(fromTracking).get("cancelRemarks"));
        assertEquals(1, ((List<?>) server.order(fromTracking).get("cancelPicList")).size());
    }

    /** A finished order, as the driver leaves it. */
    static String finished(BackendServer server, String serverType) {
        // Offline payment, driver accept and driver finish, in that order, as each step needs the
        // one before.
        String seqId = waiting(serverType);
        server.driverAccept(seqId);
        server.driverFinish(seqId);
        return seqId;
    }

    @Test
    public void detailsAndCallingDriverOrContact() {
        String seqId = finished(server, "PULL_CARGO");
        MainActivity main = ordersTab();
        tab(main, 1, 1).getChildAt(0).performClick();
        OrderDetailActivity detail = Jobs.follow(main, OrderDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        Jobs.await("detail", () -> text(page, R.id.tv_order_status).equals("已完成"));
        // The order number shown is the server's sheetId, not the seqId.
        assertEquals(server.order(seqId).get("sheetId"), text(page, R.id.tv_order_num));
        assertEquals("张师傅", text(page, R.id.tv_name));
        // The call icon dials the driver's number. The phone field opens ACTION_DIAL with the
        // signed-in user's own number.
        detail.findViewById(R.id.iv_call).performClick();
        assertEquals("tel:13971000001", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.tv_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
    }

    @Test
    public void priceBreakdown() {
        String mover = newOrder("CHANGE_HOUSE");
        newOrder("HIRE_WORKER");
        MainActivity main = ordersTab();
        RecyclerView list = tab(main, 0, 2);
        // mover is the older order, so it sits in row 1.
        list.getChildAt(1).performClick();
        OrderDetailActivity detail = Jobs.follow(main, OrderDetailActivity.class);
        Jobs.await("detail", () -> text(detail.getWindow().getDecorView(), R.id.tv_order_status).equals("待付款"));
        detail.findViewById(R.id.rl_price_detail).performClick();
        MoveHourseOrderDetailPriceDetalActivity price = Jobs.follow(detail, MoveHourseOrderDetailPriceDetalActivity.class);
        // The distance line shows the 13 km sent in newOrder, formatted to two decimals.
        Jobs.await("mover's breakdown", () -> text(price.getWindow().getDecorView(), R.id.tv_distance).equals("总里程13.00公里"));
        // The price is the server's payMoney with two decimals; for example, 123.4 shows as
        // ￥123.40.
        assertEquals(String.format("￥%.2f", (Double) server.order(mover).get("payMoney")), text(price.getWindow().getDecorView(), R.id.tv_price));

        list.getChildAt(0).performClick();
        // The labour order in row 0 opens PlatformPriceDetailActivity for its price breakdown
        // instead.
        OrderDetailActivity workers = Jobs.follow(main, OrderDetailActivity.class);
        Jobs.await("worker detail", () -> text(workers.getWindow().getDecorView(), R.id.tv_work_number).equals("2人"));
        workers.findViewById(R.id.rl_price_detail).performClick();
        PlatformPriceDetailActivity platform = Jobs.follow(workers, PlatformPriceDetailActivity.class);
        // the total the labour screens showed (2 workers x 3 hours x 50)
        Jobs.await("workers' breakdown", () -> text(platform.getWindow().getDecorView(), R.id.tv_price).equals("￥300.00"));
    }
}
