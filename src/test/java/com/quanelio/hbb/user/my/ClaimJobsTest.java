/*
 * Files goods-damage and personal-injury claims through the claim forms, checks what the server
 * stores, and opens the two detail screens on claims filed directly. Photos go through pick and
 * choose: they tap a photo view, hand PictureSelector's result listener a temp file holding a
 * known word, and let the upload run. fetch later reads each stored URL back, so every image field
 * is matched by its word. option and lastYear answer dialog pickers, and answer replies for
 * screens that were started.
 */
package com.quanelio.hbb.user.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.quanelio.hbb.user.Jobs;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.home.OrderListSelectedActivity;
import com.quanelio.hbb.user.my.fragment.IdentificationDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Claims: file a goods-damage and a personal-injury claim with photos, view each claim's detail. */
@RunWith(RobolectricTestRunner.class)
public class ClaimJobsTest {

    private BackendServer server;
    private String phone;
    private String token;

    @Before
    public void setUp() {
        server = Jobs.backend();
        phone = Jobs.newPhone();
        // The token is kept for this test's signed-in user.
        token = Jobs.signIn(phone);
        // uploads and submits run where they are started, so each reply is in once the looper idles
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        Jobs.closeScreens();
        // Restores RxJava's default scheduler and any error handler a test set, so they do not
        // carry over into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void goodsClaimIsStoredWithItsPhotos() throws Exception {
        // open starts from ReportCenterActivity and follows the tapped row to its form.
        KetubbahApplyActivity a = open(R.id.ll_good_report, KetubbahApplyActivity.class);
        fillGoods(a);
        // Adds what fillGoods leaves out: the detail photo and the goods row's two photos, count
        // and price.
        pick(a, R.id.iv_huosun_detail_img, "detail");
        pick(row(a), R.id.img_goods_one, "proof");
        pick(row(a), R.id.img_goods_two, "brand");
        type(row(a), R.id.et_goods_number, "2");
        type(row(a), R.id.et_goods_price, "99.5");
        // damage in the year before
        a.findViewById(R.id.rl_report_time).performClick();
        // Sets the damage date to last year and confirms it.
        lastYear();
        a.findViewById(R.id.tv_confirm_apply).performClick();
        // The form finishing marks the claim as accepted.
        Jobs.await("the claim sent", a::isFinishing);

        Map<?, ?> claim = (Map<?, ?>) server.claims(phone).get(0);
        Map<?, ?> goods = (Map<?, ?>) ((List<?>) claim.get("productinfoList")).get(0);
        // The scene photo from fillGoods is stored as damageImg1 and the detail photo as
        // damageImg2.
        assertEquals("scene", fetch(claim.get("damageImg1")));
        assertEquals("detail", fetch(claim.get("damageImg2")));
        assertEquals("proof", fetch(goods.get("productImg1")));
        assertEquals("brand", fetch(goods.get("productImg2")));
        // productType comes from the GoodTypeActivity reply; lossNum and unitPrice are as typed.
        assertEquals("家电/冰箱 2 99.5", goods.get("productType") + " " + goods.get("lossNum") + " " + goods.get("unitPrice"));
        // Only the year is checked: the date string must begin with last year and a dash.
        assertTrue(String.valueOf(claim.get("damageDate")).startsWith(lastYear + "-"));
    }

    @Test
    public void goodsClaimStopsAtAMissingPictureAndShowsARefusal() throws Exception {
        KetubbahApplyActivity a = open(R.id.ll_good_report, KetubbahApplyActivity.class);
        fillGoods(a);
        a.findViewById(R.id.tv_confirm_apply).performClick();
        // The detail photo is checked first, then the value proof, then the brand photo.
        assertEquals("请上传货损具体细节照片", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.iv_huosun_detail_img, "detail");
        a.findViewById(R.id.tv_confirm_apply).performClick();
        assertEquals("请上传价值证明", ShadowToast.getTextOfLatestToast());
        // no contact number: the server refuses, the form stays open with its message
        pick(row(a), R.id.img_goods_one, "proof");
        a.findViewById(R.id.tv_confirm_apply).performClick();
        // A missing brand photo is refused with 货物品牌型号.
        assertEquals("货物品牌型号", ShadowToast.getTextOfLatestToast());
        pick(row(a), R.id.img_goods_two, "brand");
        ((TextView) a.findViewById(R.id.et_phone)).setText("");
        // The phone that chooseOrder filled in is cleared, so the server refuses the claim.
        a.findViewById(R.id.tv_confirm_apply).performClick();
        // Polled because this refusal comes back from the server.
        Jobs.await("the refusal", () -> "请填写报案订单和联系人信息".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // Nothing is stored for the refused claim.
        assertTrue(server.claims(phone).isEmpty());
        // a photo whose upload answers after the form is closed
        List<Throwable> crashes = new ArrayList<>();
        // Collects the errors RxJava would otherwise report through its global handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // choose leaves the upload's answer queued; closing the screens before idling makes that
        // answer arrive with the form gone.
        choose(a.getWindow().getDecorView(), R.id.iv_huosun_img, "late");
        Jobs.closeScreens();
        shadowOf(Looper.getMainLooper()).idle();
        // The late answer raised no error.
        assertEquals(List.of(), crashes);
    }

    @Test
    public void injuryClaimIsStoredWithEachPhoto() throws Exception {
        PersonApplyActivity a = open(R.id.ll_person_apply, PersonApplyActivity.class);
        fillInjury(a);
        // The invoice photo is the one piece fillInjury leaves out.
        pick(tab(a, SeekMedicalFragment.class), R.id.iv_img2, "invoice");
        a.findViewById(R.id.tv_confirm).performClick();
        Jobs.await("the claim sent", a::isFinishing);

        // Success is announced with 提交成功.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<?, ?> claim = (Map<?, ?>) server.claims(phone).get(0);
        Map<?, ?> accident = (Map<?, ?>) claim.get("accidentinfoVo");
        // Each photo lands in its own field: id-back, diagnosis and invoice under accidentinfoVo,
        // the card photo on the claim.
        assertEquals("id-back", fetch(accident.get("identityImg2")));
        assertEquals("diagnosis", fetch(accident.get("visitImg1")));
        assertEquals("invoice", fetch(accident.get("visitImg2")));
        assertEquals("card", fetch(claim.get("bankCardImg")));
        // estimateMoney is stored as the typed string.
        assertEquals("350", accident.get("estimateMoney"));
        assertTrue(String.valueOf(accident.get("happenDate")).startsWith(lastYear + "-"));
    }

    @Test
    public void injuryClaimStopsWithoutTheInvoicePhoto() throws Exception {
        PersonApplyActivity a = open(R.id.ll_person_apply, PersonApplyActivity.class);
        fillInjury(a);
        a.findViewById(R.id.tv_confirm).performClick();
        // Without the invoice photo the form refuses locally with 请上传医疗发票, and nothing reaches the
        // server.
        assertEquals("请上传医疗发票", ShadowToast.getTextOfLatestToast());
        assertTrue(server.claims(phone).isEmpty());
    }

    @Test
    public void goodsClaimDetailShowsTheClaim() {
        // Files a goods claim (orderType 1) through the app's insert request, without using the
        // form.
        String seqId = file("{\"serviceNum\":\"778\",\"orderNum\":\"778\",\"orderType\":1,\"contactsName\":\"李四\","
                + "\"contactsTel\":\"13800000000\",\"lossMoney\":\"500\",\"productinfoDTOS\":[{\"productType\":"
                + "\"家电/冰箱\",\"lossNum\":\"2\",\"unitPrice\":\"99.5\",\"productImg1\":\"\",\"productImg2\":\"\"}]}");
        // The screen gets the claim's seq id and report type 1.
        KetubbahDetailActivity a = Robolectric.buildActivity(KetubbahDetailActivity.class,
                new Intent().putExtra("seqId", seqId).putExtra("report_type", 1)).setup().get();
        // The detail loads from the server, so the test polls until the goods type shows.
        Jobs.await("the claim", () -> text(a, R.id.tv_order_style_name).equals("家电/冰箱"));
        // Count, unit price and estimate are joined to compare in one go.
        assertEquals("2 99.5 500", text(a, R.id.tv_report_apply_num) + " " + text(a, R.id.et_report_apply_price)
                + " " + text(a, R.id.tv_estimate_money));
    }

    @Test
    public void injuryClaimDetailShowsEachTab() {
        // An injury claim, orderType 2, with only a few accident fields set.
        String seqId = file("{\"serviceNum\":\"779\",\"orderNum\":\"779\",\"orderType\":2,\"contactsName\":\"李四\","
                + "\"contactsTel\":\"13800000000\",\"accidentinfoVo\":{\"fullName\":\"王五\",\"estimateMoney\":\"350\","
                + "\"visitType\":\"门诊\"}}");
        ActivityController<PersonReportDetailActivity> screen = Robolectric.buildActivity(
                PersonReportDetailActivity.class, new Intent().putExtra("seqId", seqId)).setup();
        // Waits until the tab holding tv_money has its view.
        Jobs.await("the tabs", () -> screen.get().findViewById(R.id.tv_money) != null);
        // rebuilt, as after a rotation: the tabs come back from their saved state
        screen.recreate();
        // After recreate, get() returns the rebuilt activity.
        PersonReportDetailActivity a = screen.get();
        assertEquals("779", text(a, R.id.tv_order_num_detail));
        assertEquals("350", text(a, R.id.tv_money));
        // The identification tab's name must survive the rebuild.
        assertEquals("王五", ((TextView) tab(a, IdentificationDetailFragment.class)
                .findViewById(R.id.tv_name)).getText().toString());
        // Destroyed here because this controller was built outside the screens that open()
        // follows.
        screen.destroy();
    }

    /** Every field of the goods claim but the detail photo and the goods row's photos, number and price. */
    private void fillGoods(KetubbahApplyActivity a) throws Exception {
        // The order picker's reply fills the order and contact fields.
        chooseOrder(a, R.id.tv_order_id);
        pick(a, R.id.iv_huosun_img, "scene");
        type(a.getWindow().getDecorView(), R.id.et_estimate_money, "500");
        row(a).findViewById(R.id.ll_goods_type).performClick();
        // The form reads the goods type from a reply with result code 333333 and the goodtype
        // extra.
        answer(a, GoodTypeActivity.class, 333333, new Intent().putExtra("goodtype", "家电/冰箱"));
        type(a.getWindow().getDecorView(), R.id.et_account_name, "李四");
        a.findViewById(R.id.rl_person_zhlx).performClick();
        // option taps the first ID type in the dialog just shown.
        option(R.id.tv_person_zhlx1);
        type(a.getWindow().getDecorView(), R.id.et_zj_number, "110101199001011234");
        a.findViewById(R.id.rl_report_khyh).performClick();
        // The bank comes back from BankActivity as a reply with code 44444 and the bank extra.
        answer(a, BankActivity.class, 44444, new Intent().putExtra("bank", "中国银行"));
        type(a.getWindow().getDecorView(), R.id.et_yhzh, "6222000011112222");
    }

    /** Every tab of the injury claim but the medical invoice photo. */
    private void fillInjury(PersonApplyActivity a) throws Exception {
        // tab finds each tab by its fragment class. Every tab must already have a view, or tab
        // fails with "not shown".
        chooseOrder(a, R.id.ll_tv_order);
        View accident = tab(a, MalfunctionFragment.class);
        accident.findViewById(R.id.rl_select_time).performClick();
        // The accident date is set to last year.
        lastYear();
        type(accident, R.id.et_address, "深圳南山");
        accident.findViewById(R.id.rl_select_tpye).performClick();
        option(R.id.tv_type1);
        accident.findViewById(R.id.rl_select_reason).performClick();
        option(R.id.tv_reason1);
        View id = tab(a, IdentificationFragment.class);
        pick(id, R.id.iv_shenfenz1, "id-front");
        pick(id, R.id.iv_shenfenz2, "id-back");
        type(id, R.id.et_name, "王五");
        id.findViewById(R.id.rl_zjlx).performClick();
        option(R.id.tv_person_zhlx1);
        type(id, R.id.et_zjhm, "110101199001011234");
        View medical = tab(a, SeekMedicalFragment.class);
        medical.findViewById(R.id.rl_jiuyileixin).performClick();
        option(R.id.tv_1);
        type(medical, R.id.et_money, "350");
        // The diagnosis photo goes in; the invoice slot beside it stays empty.
        pick(medical, R.id.iv_img1, "diagnosis");
        View pay = tab(a, MakeCollectionsFragment.class);
        type(pay, R.id.et_khxm, "王五");
        pay.findViewById(R.id.rl_zjlx).performClick();
        option(R.id.tv_person_zhlx1);
        type(pay, R.id.et_zjhm, "110101199001011234");
        // The bank card photo is taken on the payment tab.
        pick(pay, R.id.iv_yhk, "card");
        pay.findViewById(R.id.rl_khyh).performClick();
        answer(a, BankActivity.class, 44444, new Intent().putExtra("bank", "中国银行"));
        type(pay, R.id.et_yhzh, "6222000011112222");
    }

    private <T extends Activity> T open(int row, Class<T> form) {
        ReportCenterActivity center = Robolectric.buildActivity(ReportCenterActivity.class).setup().get();
        center.findViewById(row).performClick();
        // Jobs.follow checks that the row started the expected form and returns it.
        return Jobs.follow(center, form);
    }

    /** The order picker answers as the claim screens read it. */
    private void chooseOrder(Activity a, int field) {
        a.findViewById(field).performClick();
        // Sends back the order number, contact name and mobile that the claim screens read.
        answer(a, OrderListSelectedActivity.class, Activity.RESULT_OK,
                new Intent().putExtra("orderId", "777").putExtra("name", "李四").putExtra("mobile", "13800000000"));
    }

    /** The screen that {@code a} started last must be {@code type}; it answers with code and data. */
    private static void answer(Activity a, Class<?> type, int code, Intent data) {
        // getNextStartedActivity removes the intent it returns, so each started screen is answered
        // once, in the order started.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Delivers the result to the activity as if the started screen had answered.
        shadowOf(a).receiveResult(started, code, data);
        // Runs the work the result queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the photo view and hands PictureSelector's result listener a picture made here; its upload is answered. */
    private static void pick(View root, int id, String content) throws Exception {
        choose(root, id, content);
        // Idling lets the queued upload answer land before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As pick, but the upload's answer still waits on the main looper. */
    private static void choose(View root, int id, String content) throws Exception {
        // PictureSelector ignores a tap within 600 ms of the last one on its clock
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // At −1000 the gap to the selector's current clock exceeds 600 ms, so the tap is never
        // treated as a double click.
        last.setLong(null, -1000);
        root.findViewById(id).performClick();
        // The file's bytes are the label, which fetch later compares against.
        File picture = File.createTempFile(content, ".jpg");
        Files.write(picture.toPath(), content.getBytes(StandardCharsets.UTF_8));
        LocalMedia media = new LocalMedia();
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // Calls the selector's result listener directly; none of the selector's own screens run.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    private static void pick(Activity a, int id, String content) throws Exception {
        // Uses the activity's whole window, so photo views in dialogs and lists are found as well.
        pick(a.getWindow().getDecorView(), id, content);
    }

    /**
     * Set when each test's instance is made: the current year minus one.
     */
    private final int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;

    /** The date picker shown last: last year, confirmed. */
    private void lastYear() {
        ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.number_picker_year)).setValue(lastYear);
        // Confirms the dialog once the year is set.
        option(R.id.tv_confirm);
    }

    private static void option(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static void type(View root, int id, String text) {
        EditText field = root.findViewById(id);
        // Focused before typing, as a user's typing would be.
        field.requestFocus();
        field.setText(text);
    }

    private static View row(KetubbahApplyActivity a) {
        // Idling lets the RecyclerView lay out its goods row before the first child is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child is the first goods row; each test here uses only that row.
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0);
    }

    private static View tab(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Returns the view of the first fragment of that class in the support manager.
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails loudly when that tab has no fragment, rather than returning null.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Files a claim as the signed-in customer, as the app's own request does; returns its seqId. */
    private String file(String json) {
        // Posted as the signed-in customer, as the app's own insert request is.
        Jobs.fetch("service/orders/insert", json);
        // Takes the first claim in this phone's list, so it fits only a test that files a single
        // claim.
        return String.valueOf(((Map<?, ?>) server.claims(phone).get(0)).get("seqId"));
    }

    /** What the server answers for an uploaded file's viewUrl. */
    private String fetch(Object url) {
        // The URL is fetched as given, and the returned body is the word written into the uploaded
        // file.
        return Jobs.fetch(String.valueOf(url), null);
    }
}
