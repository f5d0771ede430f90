/*
 * Runs a five-tab claim form in one screen and submits it as a single JSON request. On creation it
 * shows an agreement dialog, and declining it closes the screen. Picking an order through
 * OrderListSelectedActivity fills the order number and the contact tab. The confirm button first
 * copies every tab's values into this activity's fields, then checks them in tab order, then
 * starts the request through AddReportModel. getAddReportStr builds the body from those copied
 * fields, so it only holds current input when it runs after a confirm click has passed all checks.
 */
package com.quanelio.hbb.user.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.InsertReportPostBean;
import com.quanelio.hbb.user.bean.InsertServiceOrderBean;
import com.quanelio.hbb.user.home.FragmentAdapter;
import com.quanelio.hbb.user.home.OrderListSelectedActivity;
import com.quanelio.hbb.user.my.model.AddReportModel;
import com.quanelio.hbb.user.my.view.AddReportView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.quanelio.hbb.user.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the AddReportView for AddReportModel. It supplies the request body through
 * getAddReportStr and receives the outcome through onSuccess and onError.
 */
public class PersonApplyActivity extends BaseActivity implements AddReportView {
    /*联系人*/
    private String contactName;
    /**
     * These form fields are snapshots that only the confirm handler writes. They stay null until
     * the first confirm click and are refreshed on every click, including clicks that fail
     * validation.
     */
    private String contactPhone;
    /*事故信息、身份证照片*/
    private String time, address, accidentType, reason, shenfenz1, shenfenz2;
    /*身份证明*/
    private String name1, zjlx, zjNum;
    /**
     * Values read from the SeekMedicalFragment tab; pic1 and pic2 are checked separately, each
     * with its own message.
     */
    private String jiuylx, money, pic1, pic2;
    /*收款信息*/
    private String khName, yhNum, khh, yhkImg, zjType, zjhm;
    /*订单id*/
    private TextView tv_order_id;
    /*选择订单*/
    private LinearLayout ll_tv_order;

    /**
     * The five tabs are kept as fields so the confirm handler and onActivityResult can reach each
     * tab directly, rather than looking it up through the pager.
     */
    private ContactFragment contactFragment;
    private MalfunctionFragment malfunctionFragment;
    private IdentificationFragment identificationFragment;
    private SeekMedicalFragment seekMedicalFragment;
    private MakeCollectionsFragment makeCollectionsFragment;

    /**
     * Built in onCreate with this activity as both its context and its view, so its results come
     * back to onSuccess and onError here.
     */
    private AddReportModel addReportModel;

    /**
     * Shown just before the request starts and dismissed in both onSuccess and onError, so every
     * finished request closes it.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("保障金申请");

        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));

        TabLayout tab = findViewById(R.id.tab_person_apply);
        ViewPager vp = findViewById(R.id.vp_person_apply);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tv_order_id = findViewById(R.id.tv_order_id);
        ll_tv_order = findViewById(R.id.ll_tv_order);
        // Request code 10012 must match the case in onActivityResult, or the chosen order is
        // silently ignored.
        ll_tv_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonApplyActivity.this, OrderListSelectedActivity.class);
                startActivityForResult(intent, 10012);
            }
        });

        // Titles are paired with fragments by index, so these two lists must keep the same order
        // and length (five each).
        List<String> titles = new ArrayList<>();
        titles.add("联系人信息");
        titles.add("事故信息");
        titles.add("身份证明");
        titles.add("就医信息");
        titles.add("收款信息");
        List<Fragment> fragments = new ArrayList<>();
        contactFragment = new ContactFragment();
        fragments.add(contactFragment);
        malfunctionFragment = new MalfunctionFragment();
        fragments.add(malfunctionFragment);
        identificationFragment = new IdentificationFragment();
        fragments.add(identificationFragment);
        seekMedicalFragment = new SeekMedicalFragment();
        fragments.add(seekMedicalFragment);
        makeCollectionsFragment = new MakeCollectionsFragment();
        fragments.add(makeCollectionsFragment);
        addReportModel = new AddReportModel(this, this);

        FragmentAdapter fdaAdapter = new FragmentAdapter
                (getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(fdaAdapter);
        // A limit equal to the page count (five) keeps every tab's page alive at all times.
        // Without it, only the neighbours of the current tab are retained, and the getters and
        // contact views touched later could belong to a torn-down page.
        vp.setOffscreenPageLimit(fragments.size());
        tab.setupWithViewPager(vp);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is read before any check, so each click reloads all tabs' current
                // input into the fields, whether or not submission goes ahead.
                contactName = contactFragment.getContactName();
                contactPhone = contactFragment.getContactPhone();
                time = malfunctionFragment.getTime();
                address = malfunctionFragment.getAddress();
                accidentType = malfunctionFragment.getAccidentType();
                reason = malfunctionFragment.getReason();
                shenfenz2 = identificationFragment.getShenfenz2();
                shenfenz1 = identificationFragment.getShenfenz1();
                name1 = identificationFragment.getName1();
                zjlx = identificationFragment.getZjlx();
                zjNum = identificationFragment.getZjNum();
                jiuylx = seekMedicalFragment.getJiuylx();
                money = seekMedicalFragment.getMoney();
                pic1 = seekMedicalFragment.getPic1();
                pic2 = seekMedicalFragment.getPic2();
                khName = makeCollectionsFragment.getKhName();
                yhNum = makeCollectionsFragment.getYhNum();
                yhkImg = makeCollectionsFragment.getYhkImg();
                zjType = makeCollectionsFragment.getZjType();
                zjhm = makeCollectionsFragment.getZjhm();
                khh = makeCollectionsFragment.getKhh();

                // Checks run in tab order, starting with the order number. The first empty value
                // shows a toast and returns, so nothing is sent. TextUtils.isEmpty treats both
                // null and "" as empty, but a value made only of spaces passes.
                if (TextUtils.isEmpty(tv_order_id.getText().toString())) {
                    Toast.makeText(PersonApplyActivity.this, "请输入订单号", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(contactName)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(contactPhone)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入发生时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入发生地点", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(accidentType)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入事故类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入事故原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                // shenfenz1 and shenfenz2 each need a value, but both checks show the same
                // message, so the toast does not say which one is missing.
                if (TextUtils.isEmpty(shenfenz1)) {
                    Toast.makeText(PersonApplyActivity.this, "请上传身份证", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(shenfenz2)) {
                    Toast.makeText(PersonApplyActivity.this, "请上传身份证", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(name1)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(zjlx)) {
                    Toast.makeText(PersonApplyActivity.this, "请选择证件类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(zjNum)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入证件号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(jiuylx)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入就医类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入预估费用", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pic1)) {
                    Toast.makeText(PersonApplyActivity.this, "请上传病理诊断报告", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(pic2)) {
                    Toast.makeText(PersonApplyActivity.this, "请上传医疗发票", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The last tab's checks run in a different order from the getter calls above. For
                // example, khh is checked after yhkImg even though it was read before them.
                if (TextUtils.isEmpty(khName)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入开户名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(zjType)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入证件类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(zjhm)) {
                    Toast.makeText(PersonApplyActivity.this, "请输入证件号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(yhkImg)) {
                    Toast.makeText(PersonApplyActivity.this, "请上传银行卡正面", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(khh)) {
                    Toast.makeText(PersonApplyActivity.this, "请选择开户行", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(yhNum)) {
                    Toast.makeText(PersonApplyActivity.this, "请上传银行卡号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when all checks pass. The dialog goes up before the request so the
                // user cannot tell a slow request from a frozen screen.
                loadingDialog.show();
                addReportModel.addReport();
            }
        });
        // Called last in onCreate so the agreement dialog appears over the fully built form.
        show();
    }

    /**
     * Builds the consent dialog at four fifths of the screen width and 400dp tall. For example, on
     * a 1080px-wide screen it is 4 * 1080 / 5 = 864px wide. The text and button views are looked
     * up after dialog.show().
     */
    private void show() {
        Dialog dialog = DialogUtils.showDialog(this, R.layout.item_good_agree,
                4 * ScreenUtil.getScreenWidth(this) / 5, ScreenUtil.dp2px(this, 400));
        dialog.show();
        TextView tvText = dialog.findViewById(R.id.tv_text);
        TextView tvAgree = dialog.findViewById(R.id.tv_yes);
        TextView tvNAgree = dialog.findViewById(R.id.tv_no);
        tvText.setText(agree);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing only closes the dialog. Nothing is stored, so the dialog appears again
                // every time this screen is created.
                dialog.dismiss();
            }
        });
        tvNAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the dialog and then finishes the activity, leaving the form
                // before anything can be entered.
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * The consent text shown by show(). As an instance field initializer it is assigned before
     * onCreate runs, so it is set when show() reads it.
     */
    String agree = "您知悉并授权运易达收集您的身份信息（姓名、身份证件类型，证件号码，性别，身份证照片）手机号，银行卡号及银行卡照片，联系方式、订单信息（订单号、订单开始/结束时间、订单起始地/目的地、载货信息）、事故信息（事故发生时间、赔偿金额、货物信息、货损价值证明，装车照片、报案信息），并将该等信息披露中国平安财产保险股份有限公司深圳分公司（“保险人/保险公司”）、保险代理人及相关服务提供方（统称“该等第三方”），以便该等第三方审核您的保险理赔申请及理赔款发放。运易达具体收集及披露给该等第三方的信息以保险理赔所需的必要信息为准。如运易达为前述目的收集及披露给该等第三方的信息超出前述所列范围的，无需另行取得您的同意。此外，您同意运易达有权从该等第三方获得理赔的进度及其他相关信息。若您作为企业员工代企业向该等第三方申请保险理赔，货拉拉将额外收集并披露您的企业信息（企业名称、统一社会信用代码、营业执照复印件照片），企业银行账号用于前述目的.";

    @Override
    public int initLayout() {
        // Returns the layout for this screen, which holds the tab, pager, confirm and order-picker
        // views found in onCreate.
        return R.layout.activity_person_apply;
    }

    @Override
    public String getAddReportStr() {
        // The order number text is used for both serviceNum and orderNum. userType is fixed at 1
        // and orderType at 2.
        InsertReportPostBean insertReportPostBean = new InsertReportPostBean();
        insertReportPostBean.setServiceNum(tv_order_id.getText().toString());
        insertReportPostBean.setOrderNum(tv_order_id.getText().toString());
        insertReportPostBean.setUserType(1);
        insertReportPostBean.setOrderType(2);
        insertReportPostBean.setContactsName(contactName);
        insertReportPostBean.setContactsTel(contactPhone);
        // The damage and imgsInfo values are always sent as empty strings, since this form has no
        // inputs for them.
        insertReportPostBean.setDamagePlaceType("");
        insertReportPostBean.setDamagePlaceDesc("");
        insertReportPostBean.setDamageReason("");
        insertReportPostBean.setDamageDesc("");
        insertReportPostBean.setDamageImg1("");
        insertReportPostBean.setDamageImg2("");
        // Values from the last tab fill the top-level document fields (zjType, zjhm). The zjlx and
        // zjNum values go into the nested accident object below instead.
        insertReportPostBean.setAccountName(khName);
        insertReportPostBean.setDocumentType(zjType);
        insertReportPostBean.setDocumentNum(zjhm);
        insertReportPostBean.setBankName(khh);
        insertReportPostBean.setAccountNum(yhNum);
        insertReportPostBean.setImgsInfo("");
        insertReportPostBean.setBankCardImg(yhkImg);
        InsertReportPostBean.OrdersAccidentinfoDTO
                ordersAccidentinfoDTO = new InsertReportPostBean.OrdersAccidentinfoDTO();
        // Appends a midnight time to the stored value. For example, a time value of "D" becomes "D
        // 00:00:00". If time were still null, the result would be "null 00:00:00", but the confirm
        // checks stop that case.
        ordersAccidentinfoDTO.setHappenDate(time + " 00:00:00");
        ordersAccidentinfoDTO.setHappenAddress(address);
        ordersAccidentinfoDTO.setAccidentType(accidentType);
        ordersAccidentinfoDTO.setAccidentReason(reason);
        ordersAccidentinfoDTO.setIdentityImg1(shenfenz1);
        ordersAccidentinfoDTO.setIdentityImg2(shenfenz2);
        ordersAccidentinfoDTO.setFullName(name1);
        ordersAccidentinfoDTO.setDocumentType(zjlx);
        ordersAccidentinfoDTO.setDocumentNum(zjNum);
        ordersAccidentinfoDTO.setVisitType(jiuylx);
        ordersAccidentinfoDTO.setEstimateMoney(money);
        ordersAccidentinfoDTO.setVisitImg1(pic1);
        ordersAccidentinfoDTO.setVisitImg2(pic2);
        insertReportPostBean.setAccidentinfoVo(ordersAccidentinfoDTO);
        // Gson serializes the top-level bean together with the nested accident object set just
        // above.
        return new Gson().toJson(insertReportPostBean);
    }

    @Override
    public void onSuccess(InsertServiceOrderBean bean) {
        // The loading dialog closes first, whatever the outcome.
        loadingDialog.dismiss();
        // Only code 200 counts as success, which shows a toast and closes the screen. Any other
        // code shows the server's message and keeps the form filled in, so it can be submitted
        // again.
        if (bean.getCode() == 200) {
            Toast.makeText(PersonApplyActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
            PersonApplyActivity.this.finish();
        } else {
            Toast.makeText(PersonApplyActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the loading dialog is dismissed. No message is shown, and the form stays as it was.
        loadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the picker returned RESULT_OK; a cancelled pick leaves the
        // form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10012:
                    if (data != null) {
                        // Reads the "orderId", "name" and "mobile" extras set by the picker.
                        String orderId = data.getStringExtra("orderId");
                        String name = data.getStringExtra("name");
                        String mobile = data.getStringExtra("mobile");
                        // The picked order number goes into tv_order_id, which the first confirm
                        // check and getAddReportStr both read.
                        tv_order_id.setText(orderId);
                        // Writes straight into the contact tab's views. This relies on that tab's
                        // page still existing, which the offscreen page limit in onCreate ensures.
                        // These values overwrite whatever the user had typed there.
                        contactFragment.etName.setText(name);
                        contactFragment.etPhone.setText(mobile);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
