package com.quanelio.hbb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.quanelio.hbb.user.dialog.*;
import com.quanelio.hbb.user.message.MessageFragment;
import com.quanelio.hbb.user.my.*;
import com.quanelio.hbb.user.my.fragment.*;
import com.quanelio.hbb.user.my.view.UsingCarActivity;
import com.quanelio.hbb.user.order.*;
import com.quanelio.hbb.user.wxapi.WXEntryActivity;
import com.quanelio.hbb.user.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Part 2 screens (orders, My, messages, dialogs, WeChat entries) open from the Intent their
 * callers send, or inside their host, and show their key views, with the backend replacement
 * answering.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensPart2Test {

    @Before
    public void setUp() {
        Jobs.backend();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** opens cls with the given String / double extras (name, value pairs) */
    private static Activity open(Class<? extends Activity> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Double) intent.putExtra((String) extras[i], (Double) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    private static void assertShows(View root, String what, int... ids) {
        for (int id : ids) {
            assertNotNull(what + " lacks " + root.getResources().getResourceEntryName(id), root.findViewById(id));
        }
    }

    /** a BaseActivity screen: its title, back button and key views */
    private static Activity assertScreen(Activity a, String title, int... ids) {
        String what = a.getClass().getSimpleName();
        assertEquals(what, title, text(a.getWindow().getDecorView(), R.id.title));
        assertShows(a.getWindow().getDecorView(), what, R.id.ll_back);
        assertShows(a.getWindow().getDecorView(), what, ids);
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    private static View host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity.getWindow().getDecorView();
    }

    private static View popup(BasePopupView dialog) {
        new XPopup.Builder(dialog.getContext()).asCustom(dialog).show();
        idle();
        return dialog;
    }

    @Test
    public void orderTabAndOrderScreensOpen() {
        View orders = host(new OrderFragment());
        assertShows(orders, "OrderFragment", R.id.tab_order, R.id.vp_order, R.id.rv_order,
                R.id.refreshLayout);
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
        Activity invite = assertScreen(open(InvitePrizeActivity.class, "shareCode", "AB12"), "邀请有奖",
                R.id.tv_invite);
        assertEquals("AB12", text(invite.getWindow().getDecorView(), R.id.tv_sharecode));
        assertScreen(open(XyActivity.class, "contentType", "2"), "用户协议", R.id.webView);
        assertScreen(open(MyWebViewActivity.class), "隐私政策", R.id.webView);
        assertScreen(open(FeedbackActivity.class), "意见反馈", R.id.et_feedback, R.id.tv_commit);
    }

    @Test
    public void customerCenterOpensItsArticlesAndFeedback() {
        Activity center = assertScreen(open(CustomerCenterActivity.class), "客服中心", R.id.rv_customer,
                R.id.ll_coustomer_phone, R.id.tv_feedback);
        RecyclerView list = center.findViewById(R.id.rv_customer);
        assertEquals(24, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(center).getNextStartedActivity();
        assertEquals(ProblemDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("customer"));
        Activity article = assertScreen(Robolectric.buildActivity(ProblemDetailActivity.class, next).setup().get(),
                "问题详情", R.id.tv_describe);
        assertEquals(text(list.findViewHolderForAdapterPosition(2).itemView, R.id.tv_title),
                text(article.getWindow().getDecorView(), R.id.tv_title));
        center.findViewById(R.id.tv_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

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
        assertEquals(1, rows(goods.getWindow().getDecorView(), R.id.recyclerView));
        assertEquals("请选择开户银行", text(goods.getWindow().getDecorView(), R.id.tv_report_khyh));
        assertScreen(open(PersonApplyActivity.class), "保障金申请", R.id.tab_person_apply,
                R.id.vp_person_apply, R.id.ll_tv_order, R.id.tv_confirm, R.id.et_name, R.id.et_phone);
        assertScreen(open(KetubbahDetailActivity.class, "seqId", "r1"), "保障金申请", R.id.tv_order_number,
                R.id.iv_huosun_img, R.id.tv_yhzh);
        assertScreen(open(PersonReportDetailActivity.class, "seqId", "r1"), "保障金申请",
                R.id.tv_order_num_detail, R.id.tab_person_apply, R.id.vp_person_apply);
        // its five tabs are built from the claim once it arrives
        assertEquals("李四", text(host(new ContactDetailFragment("李四", "13800000000")), R.id.tv_name));
        assertEquals("2024-01-01", text(host(new MalfunctionDetailFragment("2024-01-01", "地点", "交通事故",
                "其他原因")), R.id.tv_time));
        assertEquals("身份证", text(host(new IdentificationDetailFragment("", "", "李四", "身份证", "42")),
                R.id.tv_zjlx));
        assertEquals("350", text(host(new SeekMedicalDetailFragment("门诊", "350", "", "")), R.id.tv_money));
        assertShows(host(new MakeCollectionsDetailFragment("李四", "身份证", "42", "", "中国银行", "6222")),
                "MakeCollectionsDetail", R.id.tv_khxm, R.id.tv_khyh, R.id.tv_yhzh, R.id.iv_yhk);
        Activity types = assertScreen(open(GoodTypeActivity.class), "货物类型", R.id.tv_good_type1,
                R.id.tv_good_type11, R.id.rv_2);
        assertEquals(1, rows(types.getWindow().getDecorView(), R.id.rv_2));
        Activity banks = assertScreen(open(BankActivity.class), "选择银行", R.id.rv_bank);
        assertTrue(rows(banks.getWindow().getDecorView(), R.id.rv_bank) > 0);
    }

    @Test
    public void messagesDialogsAndWeChatEntriesOpen() {
        assertShows(host(new MessageFragment()), "MessageFragment", R.id.rv_message, R.id.refreshLayout,
                R.id.tv_nodata);
        Activity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("是否确定更换司机?", text(popup(new RemindDialog(a, "是否确定更换司机?")), R.id.tv_content));
        assertEquals("取消后,将不可修改", text(popup(new CancelRemindDialog(a, "取消后,将不可修改")), R.id.tv_content));
        assertShows(popup(new RemindTwoDialog(a, "需要定位权限")), "RemindTwoDialog", R.id.tv_content, R.id.tv_sure);
        assertShows(popup(new RemarkRemindDialog(a)), "RemarkRemindDialog", R.id.tv_content, R.id.tv_cancel,
                R.id.tv_sure);
        assertShows(popup(new YszcRemindDialog(a)), "YszcRemindDialog", R.id.tv_yhxy, R.id.tv_yszc, R.id.tv_sure);
        View info = popup(new CancelOrderInfoDialog(a, "2024-01-01 08:00", "起点", "终点", "o1", "DRIVER"));
        assertEquals("终点", text(info, R.id.tv_end_addrress));
        info.findViewById(R.id.ll_lxkf).performClick();
        assertEquals(CustomerCenterActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, rows(popup(new PhoneListDialog(a, Arrays.asList("13800000000", "13900000000"))),
                R.id.recyclerView));
        assertShows(popup(new CouponListDialog(a, new ArrayList<>())), "CouponListDialog", R.id.recyclerView,
                R.id.tv_cancel);
        // without a WeChat payload the callback screens have nothing to handle
        assertTrue(open(WXEntryActivity.class).isFinishing());
        assertNotNull(open(WXPayEntryActivity.class));
    }
}
