/*
 * Covers an order's life after placing: waiting for a driver, tracking, changing driver, rating
 * and invoicing, each opened from MainActivity's Orders tab. OrderJobsTest's helpers create orders
 * (waiting, finished), open the tab (ordersTab) and return its lists (tab). Tests move an order
 * through its states with server calls (driverAccept, driverPosition, driverFinish), then wait for
 * the screens' polls to notice. Where those polls run on the main looper's clock, the paused
 * looper is advanced by hand. Map markers and routes, which the map keeps private, are read by
 * reflection through field.
 */
package com.quanelio.hbb.user.order;

import static com.quanelio.hbb.user.order.OrderJobsTest.finished;
import static com.quanelio.hbb.user.order.OrderJobsTest.idle;
import static com.quanelio.hbb.user.order.OrderJobsTest.ordersTab;
import static com.quanelio.hbb.user.order.OrderJobsTest.tab;
import static com.quanelio.hbb.user.order.OrderJobsTest.text;
import static com.quanelio.hbb.user.order.OrderJobsTest.waiting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.Jobs;
import com.quanelio.hbb.user.MainActivity;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.home.CancerOrderActivity;
import com.quanelio.hbb.user.home.FpsqActivity;
import com.quanelio.hbb.user.home.LjpjActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import backend.BackendServer;

/** Waiting for and tracking the driver, then rating and invoicing, from MainActivity's Orders tab. */
@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest {

    /**
     * Backend used to change order state and to read the stored order.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Each test signs in a new number, so the Orders tab lists only this test's orders.
        server = Jobs.backend();
        Jobs.signIn(Jobs.newPhone());
    }

    @After
    public void closeScreens() {
        // Finishes screens left open so the next test starts with none.
        Jobs.closeScreens();
    }

    /** A field of a stand-in that keeps it private (the map stand-in draws nothing and shows no getter). */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            // getDeclaredField sees only the object's own class, not its superclasses, so the
            // field must be declared there.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // Unchecked: a wrong T fails only where the caller uses the value.
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first view under root showing text. */
    private static View withText(View root, String text) {
        // Depth-first and in child order, matching the whole text exactly; returns null if no view
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the clock on by `time`, so that the polls due in it ask again, and lets their replies arrive. */
    private static void pollsAgain(Duration time) throws InterruptedException {
        // idleFor starts the polls that fall due; the sleep gives their network replies time to
        // come back on other threads, and idle runs the callbacks those replies posted.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The wait screen of the only in-progress order, opened from its row, with its sheet loaded. */
    private ReceivingOrdersActivity waitScreen(MainActivity main) {
        // First row of the in-progress list; the tests hold one such order.
        tab(main, 0, 1).getChildAt(0).performClick();
        ReceivingOrdersActivity wait = Jobs.follow(main, ReceivingOrdersActivity.class);
        TencentMap map = ((TextureMapView) wait.findViewById(R.id.mapview)).getMap();
        // The wait screen puts the order on the map only after its sheet has loaded.
        Jobs.await("order on the map", () -> !((List<?>) field(map, "markers")).isEmpty());
        return wait;
    }

    @Test
    public void waitForDriverThenTracking() throws InterruptedException {
        // Creates an order that waits for a driver.
        String seqId = waiting("PULL_CARGO");
        ReceivingOrdersActivity wait = waitScreen(ordersTab());
        server.driverAccept(seqId);
        Jobs.await("hand-off to tracking", wait::isFinishing); // getByPk polls every 5 s
        // The tracking screen is started with the same order's seqId.
        Intent next = shadowOf(wait).getNextStartedActivity();
        assertEquals(OrderReceivedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(seqId, next.getStringExtra("seqId"));
        server.driverFinish(seqId);
        Jobs.closeScreens(); // Android destroys the finished screen

        // the order-sheet poll (every 3 s) hands over alone when getByPk's timer is held back: one
        // tracking screen, and no poll after it
        String second = waiting("PULL_CARGO");
        ReceivingOrdersActivity wait2 = waitScreen(ordersTab());
        ((Timer) field(wait2, "timer")).cancel();
        server.driverAccept(second);
        // Three seconds is one period of the sheet poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Jobs.await("hand-off by the sheet poll", wait2::isFinishing);
        assertEquals(second, shadowOf(wait2).getNextStartedActivity().getStringExtra("seqId"));
        // Six more seconds would fire further polls; the null afterwards shows none started a
        // second tracking screen.
        pollsAgain(Duration.ofSeconds(6));
        assertNull(shadowOf(wait2).getNextStartedActivity());
    }

    @Test
    public void addTipWhileWaiting() {
        String seqId = waiting("PULL_CARGO");
        ReceivingOrdersActivity wait = waitScreen(ordersTab());
        wait.findViewById(R.id.tv_add_fee).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // Picks the 20 option in the tip dialog and confirms.
        tip.findViewById(R.id.tv_20).performClick();
        tip.findViewById(R.id.tv_confirm).performClick();
        Jobs.await("tip added", () -> "加小费成功，请等待司机接单".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the tip as the Double 20.0.
        assertEquals(20.0, server.order(seqId).get("tipMoney"));
        // the list's card shows the total with the tip
        double pay = (Double) server.order(seqId).get("payMoney");
        // The card adds the tip to payMoney with two decimals; for a payMoney of 35.5 it shows
        // ￥55.50.
        assertEquals(String.format("￥%.2f", pay + 20), text(tab(ordersTab(), 0, 1).getChildAt(0), R.id.tv_pay_money));
    }

    @Test
    public void cancelWhileWaitingByHandOrOnTimeout() throws InterruptedException {
        // The wait timeout in minutes comes from the first entry of content type 1; it must parse
        // as an integer.
        int minutes = Integer.parseInt(Jobs.post("order/content/findPage?contentType=1", null)
                .getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
        String byHand = waiting("PULL_CARGO");
        ReceivingOrdersActivity wait = waitScreen(ordersTab());
        wait.findViewById(R.id.tv_cancle_order).performClick();
        // Confirms the cancel in the dialog the button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle_also).performClick();
        Jobs.await("cancelled", () -> "CANCEL".equals(server.order(byHand).get("orderStatus")));
        assertEquals("等待时间到了自动取消或等待过程中取消", server.order(byHand).get("cancelRemarks"));
        // After cancelling, a dialog showing the order's details appears.
        Jobs.await("summary", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_order_detail) != null);
        // the wait is over: no timeout offer later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes + 1));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue));

        String onTimeout = waiting("PULL_CARGO");
        ReceivingOrdersActivity wait2 = waitScreen(ordersTab());
        // The countdown text shows that the timeout clock has started.
        Jobs.await("countdown", () -> !text(wait2.getWindow().getDecorView(), R.id.tv_count_down_time).isEmpty());
        // Five seconds before the timeout, no offer has been shown yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes).minusSeconds(5));
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue));
        // Crosses the timeout, so the dialog offering to keep waiting or cancel appears.
        pollsAgain(Duration.ofSeconds(6));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
        Jobs.await("cancelled on timeout", () -> "CANCEL".equals(server.order(onTimeout).get("orderStatus")));
        // After the cancel, no poll may still open a tracking screen.
        pollsAgain(Duration.ofSeconds(4));
        assertNull(shadowOf(wait2).getNextStartedActivity());

        // with the server down: 取消订单 before the order's sheet has come, and the failure told
        Jobs.offline();
        // The same order's screen, rebuilt while offline, so its sheet never arrives.
        ActivityController<ReceivingOrdersActivity> offline = Robolectric.buildActivity(ReceivingOrdersActivity.class,
                wait2.getIntent()).setup();
        offline.get().findViewById(R.id.tv_cancle_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle_also).performClick();
        Jobs.await("the failure told", () -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // Destroying it stops the screen before the next test.
        offline.destroy();
    }

    @Test
    public void trackTheDriver() {
        String seqId = waiting("PULL_CARGO");
        server.driverAccept(seqId);
        // Places the driver before the screen opens, so the first reply already holds a position.
        server.driverPosition(seqId, 30.55, 114.30);
        MainActivity main = ordersTab();
        tab(main, 0, 1).getChildAt(0).performClick();
        OrderReceivedActivity track = Jobs.follow(main, OrderReceivedActivity.class);
        TencentMap map = ((MapView) track.findViewById(R.id.mapview_received)).getMap();
        List<Marker> markers = field(map, "markers");
        // markers is the map's own live list, so it grows as the screen adds markers; positions
        // are compared exactly.
        Jobs.await("driver on the map", () -> markers.stream().anyMatch(m -> m.getPosition().latitude == 30.55));
        Jobs.await("the driver's name", () -> "张师傅".equals(text(track.getWindow().getDecorView(), R.id.tv_driver_name)));
        // the route runs from the driver to the first stop
        List<LatLng> route = field(((List<?>) field(map, "polylines")).get(0), "points");
        // The route's first point is the driver's position and its last point is the order's first
        // stop.
        assertEquals(114.30, route.get(0).longitude, 0);
        assertEquals(30.6069, route.get(route.size() - 1).latitude, 0);
        // A new position that the screen's next poll picks up.
        server.driverPosition(seqId, 30.58, 114.33);
        Jobs.await("driver moved", () -> markers.stream().anyMatch(m -> m.getPosition().longitude == 114.33));
        // the new route and car replace the old ones on the map
        assertTrue(markers.stream().noneMatch(m -> m.getPosition().longitude == 114.30));
        route = field(((List<?>) field(map, "polylines")).get(0), "points");
        assertEquals(114.33, route.get(0).longitude, 0);
        // no WeChat here: the share reaches the SDK, which sends nothing, and the app says nothing
        assertFalse(WXAPIFactory.createWXAPI(track, Constant.WXAPPID, false).isWXAppInstalled());
        // The share neither starts a screen nor closes tracking.
        track.findViewById(R.id.ll_share).performClick();
        assertNull(shadowOf(track).getNextStartedActivity());
        assertFalse(track.isFinishing());
    }

    @Test
    public void changeTheDriver() {
        String seqId = waiting("PULL_CARGO");
        server.driverAccept(seqId);
        MainActivity main = ordersTab();
        tab(main, 0, 1).getChildAt(0).performClick();
        OrderReceivedActivity track = Jobs.follow(main, OrderReceivedActivity.class);
        track.findViewById(R.id.ll_change).performClick();
        // Lets the confirm dialog appear before it is used.
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Jobs.await("screen closed", track::isFinishing);
        // Changing the driver puts the order back to waiting for acceptance.
        assertEquals("WAIT_REC", server.order(seqId).get("orderStatus"));
        server.driverAccept(seqId);
        // The next acceptance brings a different driver.
        assertEquals("陈师傅", server.order(seqId).get("driverName"));
    }

    @Test
    public void rateAFinishedOrder() {
        // Creates an order the driver has finished; it is listed in the second list.
        String seqId = finished(server, "PULL_CARGO");
        MainActivity main = ordersTab();
        tab(main, 1, 1).getChildAt(0).findViewById(R.id.tv_ljpj).performClick();
        LjpjActivity rate = Jobs.follow(main, LjpjActivity.class);
        // The rating tags must be visible before they can be chosen.
        assertTrue(rate.findViewById(R.id.tv_1).isShown() && rate.findViewById(R.id.tv_3).isShown());
        rate.findViewById(R.id.tv_1).performClick();
        rate.findViewById(R.id.tv_3).performClick();
        rate.findViewById(R.id.tv_ljpj).performClick();
        Jobs.await("rated", rate::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("EVALUATE", server.order(seqId).get("orderStatus"));
        // The stored content is each chosen tag followed by a semicolon.
        assertEquals("非常满意;服务周到;", ((Map<?, ?>) server.order(seqId).get("evaluation")).get("content"));
    }

    @Test
    public void requestAnInvoice() {
        // an order that had a tip while it waited
        String seqId = waiting("PULL_CARGO");
        // Adds a 40 tip straight on the server while the order still waits.
        Jobs.fetch("orderHead/addTipMoney?tipMoney=40&orderSeqId=" + seqId, null);
        server.driverAccept(seqId);
        server.driverFinish(seqId);
        MainActivity main = ordersTab();
        tab(main, 1, 1).getChildAt(0).findViewById(R.id.tv_sqfp).performClick();
        FpsqActivity invoice = Jobs.follow(main, FpsqActivity.class);
        // The amount field is filled only after the order arrives.
        Jobs.await("amount", () -> !text(invoice.getWindow().getDecorView(), R.id.tv_fpje).isEmpty());
        ((EditText) invoice.findViewById(R.id.et_fptt)).setText("武汉某某公司");
        ((EditText) invoice.findViewById(R.id.et_nsh)).setText("91420100MA4K000000");
        invoice.findViewById(R.id.ll_fp).performClick();
        // The dialog's confirm button is found by its text.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) invoice.findViewById(R.id.et_lxr)).setText("王五");
        ((EditText) invoice.findViewById(R.id.et_lxdh)).setText("13900000000");
        ((EditText) invoice.findViewById(R.id.et_wldz)).setText("武汉市洪山区");
        invoice.findViewById(R.id.tv_tj).performClick();
        Jobs.await("requested", invoice::isFinishing);
        assertEquals("发票申请成功", ShadowToast.getTextOfLatestToast());
        // The invoice is saved on the order with the screen's default note.
        assertEquals("运输费", ((Map<?, ?>) server.order(seqId).get("invoice")).get("note"));
        // the amount the screen showed and sent
        assertEquals("￥ " + ((Map<?, ?>) server.order(seqId).get("invoice")).get("moneys") + "  元",
                text(invoice.getWindow().getDecorView(), R.id.tv_fpje));
        // Once requested, the order's invoice button is hidden.
        assertEquals(View.GONE, tab(ordersTab(), 1, 1).getChildAt(0).findViewById(R.id.tv_sqfp).getVisibility());
    }

    @Test
    public void formsRefuseEmptyInput() {
        // Each form is built directly with no intent, so it has no order to act on.
        CancerOrderActivity cancel = Robolectric.buildActivity(CancerOrderActivity.class).setup().get();
        cancel.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入取消原因", ShadowToast.getTextOfLatestToast());
        LjpjActivity rate = Robolectric.buildActivity(LjpjActivity.class).setup().get();
        rate.findViewById(R.id.tv_ljpj).performClick();
        assertEquals("请选择评价标签", ShadowToast.getTextOfLatestToast());
        FpsqActivity invoice = Robolectric.buildActivity(FpsqActivity.class).setup().get();
        invoice.findViewById(R.id.tv_tj).performClick();
        assertEquals("请输入发票抬头", ShadowToast.getTextOfLatestToast());
        // a company's invoice needs its tax number
        for (int id : new int[]{R.id.et_fptt, R.id.tv_fpnr, R.id.et_lxr, R.id.et_lxdh}) {
            ((TextView) invoice.findViewById(id)).setText("13900000000");
        }
        invoice.findViewById(R.id.tv_tj).performClick();
        assertEquals("请输入纳税号", ShadowToast.getTextOfLatestToast());
        // the whole form, but no order to invoice has arrived
        ((TextView) invoice.findViewById(R.id.et_nsh)).setText("13900000000");
        invoice.findViewById(R.id.tv_tj).performClick();
        // Even a complete invoice form is not submitted without an order, so none of the three
        // screens closes.
        assertFalse(cancel.isFinishing() || rate.isFinishing() || invoice.isFinishing());
    }
}
