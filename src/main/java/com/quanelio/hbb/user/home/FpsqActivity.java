/*
 * Collects an invoice request for one order and submits it as JSON. onCreate reads the order id
 * from the intent and asks FpsqModel for the order sheet. onSuccess(OrderSheetBean) keeps that
 * sheet and shows its total money. The toggle buttons set billType and titleType, and the picker
 * fills tv_fpnr. The submit button checks the form, then asks a new FpsqModel for invoiceApply.
 * Through FpsqView, getSeqId and getInvoiceApply provide the order id and the form serialised to
 * JSON, and onSuccess(InvoiceApplyBean) closes the screen on code 200.
 */
package com.quanelio.hbb.user.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.InvoiceApply;
import com.quanelio.hbb.user.bean.InvoiceApplyBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.order.model.FpsqModel;
import com.quanelio.hbb.user.order.view.FpsqView;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.ArrayList;

public class FpsqActivity extends BaseActivity implements View.OnClickListener, FpsqView {
    /**
     * Order id read from the "orderId" intent extra. getSeqId returns it, and it is also copied
     * into the request as orderId.
     */
    private String seqId;
    TextView tv_qydw, tv_gr, tv_fp_type1, tv_fp_type2, tv_fpnr, tv_wldz, tv_fpje, tv_tj;
    private LinearLayout ll_fp;
    EditText et_fptt, et_nsh, et_lxr, et_lxdh, et_wldz;
    /**
     * 0 is set by tv_qydw and 1 by tv_gr. Only 0 makes the tax number (et_nsh) required on submit.
     */
    private int billType = 0;
    /**
     * tv_fp_type1 sets 0 and tv_fp_type2 sets 1. It decides whether the et_wldz text goes out as
     * address (0) or email (1), and it is sent itself as titleType.
     */
    private int titleType = 0;
    /**
     * Stays null until onSuccess receives an order sheet that has data. Submit is held back while
     * it is null because getInvoiceApply reads its total money.
     */
    OrderSheetBean orderSheetBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发票申请");

        seqId = getIntent().getStringExtra("orderId");

        tv_qydw = findViewById(R.id.tv_qydw);
        tv_gr = findViewById(R.id.tv_gr);
        ll_fp = findViewById(R.id.ll_fp);
        tv_fp_type1 = findViewById(R.id.tv_fp_type1);
        tv_fp_type2 = findViewById(R.id.tv_fp_type2);
        tv_fpnr = findViewById(R.id.tv_fpnr);
        tv_wldz = findViewById(R.id.tv_wldz);
        et_fptt = findViewById(R.id.et_fptt);
        et_nsh = findViewById(R.id.et_nsh);
        et_lxr = findViewById(R.id.et_lxr);
        et_lxdh = findViewById(R.id.et_lxdh);
        et_wldz = findViewById(R.id.et_wldz);
        tv_fpje = findViewById(R.id.tv_fpje);
        tv_tj = findViewById(R.id.tv_tj);

        tv_qydw.setOnClickListener(this);
        tv_gr.setOnClickListener(this);
        tv_fp_type1.setOnClickListener(this);
        tv_fp_type2.setOnClickListener(this);
        tv_tj.setOnClickListener(this);
        ll_fp.setOnClickListener(this);

        // Cleared before filling so the picker holds exactly these three entries in this order.
        // The picker's row index maps straight onto this list.
        damagePlaceTypes.clear();
        damagePlaceTypes.add("运输费");
        damagePlaceTypes.add("搬运费");
        damagePlaceTypes.add("力资费");

        // The order sheet is fetched once when the screen opens, and the answer arrives in
        // onSuccess(OrderSheetBean).
        FpsqModel fpsqModel = new FpsqModel(this, this);
        fpsqModel.orderSheet();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fp:
                // Focus is taken from all five inputs before the picker is shown over the form.
                et_fptt.clearFocus();
                et_nsh.clearFocus();
                et_lxr.clearFocus();
                et_lxdh.clearFocus();
                et_wldz.clearFocus();
                showSelected();
                break;
            case R.id.tv_fp_type1:
                titleType = 0;
                tv_wldz.setText("物流地址");
                et_wldz.setHint("请输入物流地址");
                // One input serves as either address or email, so it is emptied on every switch.
                // Without this, text typed for one kind would be sent as the other.
                et_wldz.setText("");

                tv_fp_type1.setBackground(ContextCompat.getDrawable(FpsqActivity.this, R.drawable.shape_theme_border_5));
                tv_fp_type1.setTextColor(ContextCompat.getColor(FpsqActivity.this, R.color.color_28AE3D));
                tv_fp_type2.setBackground(ContextCompat.getDrawable(FpsqActivity.this, R.drawable.shape_gary_border_5));
                tv_fp_type2.setTextColor(ContextCompat.getColor(FpsqActivity.this, R.color.text_gary));
                break;
            case R.id.tv_fp_type2:
                titleType = 1;
                tv_wldz.setText("电子邮箱");
                et_wldz.setHint("请输入电子邮箱");
                et_wldz.setText("");

                tv_fp_type2.setBackground(ContextCompat.getDrawable(FpsqActivity.this, R.drawable.shape_theme_border_5));
                tv_fp_type2.setTextColor(ContextCompat.getColor(FpsqActivity.this, R.color.color_28AE3D));
                tv_fp_type1.setBackground(ContextCompat.getDrawable(FpsqActivity.this, R.drawable.shape_gary_border_5));
                tv_fp_type1.setTextColor(ContextCompat.getColor(FpsqActivity.this, R.color.text_gary));
                break;
            case R.id.tv_gr:
                // Only billType and the two button styles change. The tax number text stays as
                // typed.
                billType = 1;
                tv_gr.setBackground(ContextCompat.getDrawable(FpsqActivity.this, R.drawable.shape_theme_border));
                tv_gr.setTextColor(ContextCompat.getColor(FpsqActivity.this, R.color.color_28AE3D));
                tv_qydw.setBackground(ContextCompat.getDrawable(FpsqActivity.this, R.drawable.shape_gary_border));
                tv_qydw.setTextColor(ContextCompat.getColor(FpsqActivity.this, R.color.text_gary));
                break;
            case R.id.tv_qydw:
                billType = 0;
                tv_gr.setBackground(ContextCompat.getDrawable(FpsqActivity.this, R.drawable.shape_gary_border));
                tv_gr.setTextColor(ContextCompat.getColor(FpsqActivity.this, R.color.text_gary));
                tv_qydw.setBackground(ContextCompat.getDrawable(FpsqActivity.this, R.drawable.shape_theme_border));
                tv_qydw.setTextColor(ContextCompat.getColor(FpsqActivity.this, R.color.color_28AE3D));
                break;
            case R.id.tv_tj:
                // Checks run in a fixed order and stop at the first empty field with one toast:
                // title, invoice content, tax number (only when billType is 0), contact, phone.
                // The address or email input is not checked.
                if (TextUtils.isEmpty(et_fptt.getText().toString().trim())) {
                    ToastUtils.showToast(FpsqActivity.this, "请输入发票抬头");
                    return;
                } else if (TextUtils.isEmpty(tv_fpnr.getText().toString().trim())) {
                    ToastUtils.showToast(FpsqActivity.this, "请选择发票内容");
                    return;
                } else if (billType == 0 && TextUtils.isEmpty(et_nsh.getText().toString().trim())) {
                    ToastUtils.showToast(FpsqActivity.this, "请输入纳税号");
                    return;
                } else if (TextUtils.isEmpty(et_lxr.getText().toString().trim())) {
                    ToastUtils.showToast(FpsqActivity.this, "请输入联系人");
                    return;
                } else if (TextUtils.isEmpty(et_lxdh.getText().toString().trim())) {
                    ToastUtils.showToast(FpsqActivity.this, "请输入联系电话");
                    return;
                } else if (orderSheetBean == null) {
                    new FpsqModel(this, this).orderSheet();
                    return;
                } else {
                    // A new model instance is made for each submit. Its result comes back in
                    // onSuccess(InvoiceApplyBean).
                    FpsqModel fpsqModel = new FpsqModel(this, this);
                    fpsqModel.invoiceApply();
                }
                break;
        }
    }

    /**
     * Rebuilt each time showSelected runs.
     */
    private OptionsPickerView pvOptions;
    private ArrayList<String> damagePlaceTypes = new ArrayList<>();

    /**
     * Builds a one-column picker over damagePlaceTypes and shows it. Confirming writes the chosen
     * entry into tv_fpnr, which submit requires to be non-empty.
     */
    private void showSelected() {
        pvOptions = new OptionsPickerBuilder(FpsqActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes damagePlaceTypes. For example, confirming the second row writes
                // the entry at index 1.
                tv_fpnr.setText(damagePlaceTypes.get(options1));
            }
        }).setTitleText("")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(FpsqActivity.this, R.color.color_28AE3D))
                .setCancelColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(FpsqActivity.this, R.color.color_28AE3D))
                .setTextColorCenter(ContextCompat.getColor(FpsqActivity.this, R.color.black))
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000)
                .build();
        pvOptions.setPicker(damagePlaceTypes);
        pvOptions.show();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_fpsq;
    }

    @Override
    public String getSeqId() {
        return seqId;
    }

    @Override
    public String getInvoiceApply() {
        // Exactly one of address or email is set, chosen by titleType. idCode is sent untrimmed
        // and even when billType is 1.
        InvoiceApply invoiceApply = new InvoiceApply();
        invoiceApply.setBillType(billType);
        invoiceApply.setContact(et_lxr.getText().toString().trim());
        if (titleType == 0) {
            invoiceApply.setAddress(et_wldz.getText().toString().trim());
        } else {
            invoiceApply.setEmail(et_wldz.getText().toString().trim());
        }

        invoiceApply.setIdCode(et_nsh.getText().toString());
        invoiceApply.setNote(tv_fpnr.getText().toString().trim());
        // Reads orderSheetBean with no null check. The submit button calls invoiceApply only after
        // it has confirmed the bean is non-null.
        invoiceApply.setMoneys(orderSheetBean.getData().getTotalMoney().toString());
        invoiceApply.setOrderId(seqId);
        invoiceApply.setPhone(et_lxdh.getText().toString().trim());
        invoiceApply.setTitle(et_fptt.getText().toString().trim());
        invoiceApply.setTitleType(titleType);

        return new Gson().toJson(invoiceApply);
    }

    @Override
    public void onSuccess(OrderSheetBean infoBean) {
        // A null bean or null data is ignored, so orderSheetBean keeps its old value, which is
        // null on first load.
        if (infoBean != null && infoBean.getData() != null) {
            orderSheetBean = infoBean;
            // Displays the currency sign, the total's toString and a unit suffix. getInvoiceApply
            // sends the same toString as moneys.
            tv_fpje.setText("￥ " + infoBean.getData().getTotalMoney().toString() + "  元");
        }
    }

    @Override
    public void onSuccess(InvoiceApplyBean infoBean) {
        // Only code 200 shows the success toast and closes the screen. Any other code, or a null
        // bean, leaves the form open with no message.
        if (infoBean != null && infoBean.getCode() == 200) {
            ToastUtils.showToast(FpsqActivity.this, "发票申请成功");
            finish();
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
