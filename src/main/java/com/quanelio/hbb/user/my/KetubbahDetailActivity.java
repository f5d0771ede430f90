/*
 * Read-only detail screen for one claim record. It takes seqId and report_type from the launching
 * intent, binds its views, then fetches the record by seqId and fills text and images on the main
 * thread. Only the first entry of the record's product list is displayed, and the account-type
 * label is fixed text. The request's Disposable is kept so onDestroy can dispose it and stop a
 * late response from writing into this activity's views.
 */
package com.quanelio.hbb.user.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.AdverDetailBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class KetubbahDetailActivity extends BaseActivity {
    private String seqId;
    private Disposable dataDisposable;

    @Override
    public int initLayout() {
        return R.layout.activity_ketubbah_detail;
    }

    private int mReport_type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("保障金申请");
        seqId = getIntent().getStringExtra("seqId");
        // When the intent has no report_type extra, this defaults to 0.
        mReport_type = getIntent().getIntExtra("report_type", 0);
        // initView runs before getData so every view field is already bound when the response is
        // written into them.
        initView();
        getData();
    }

    /**
     * These fields are assigned only in initView and written only by getData's success callback.
     */
    private TextView mTv_order_number;
    private TextView tv_name;
    private TextView tv_phone;
    private TextView tv_good_time;
    private TextView tv_address;
    private TextView tv_reson;
    private TextView et_pass;

    private ImageView iv_huosun_img;
    private ImageView mIv_huosun_detail_img;
    private TextView tv_estimate_money;

    //标的物信息
    private TextView tv_order_style_name;
    private TextView tv_report_apply_num;
    private TextView et_report_apply_price;
    private ImageView iv_proof_value;
    private ImageView iv_specific_details;

    private TextView tv_zhanghuleixing;
    private TextView mTv_account_name;
    private TextView tv_person_zhlx;
    private TextView mTv_report_khyh;
    private TextView tv_yhzh;
    private TextView tv_zj_number;

    private void initView(){

        mTv_order_number = findViewById(R.id.tv_order_number);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        tv_good_time = findViewById(R.id.tv_good_time);
        tv_address = findViewById(R.id.tv_address);
        tv_reson = findViewById(R.id.tv_reson);
        et_pass = findViewById(R.id.et_pass);
        tv_estimate_money = findViewById(R.id.tv_estimate_money);

        //标的物信息
        tv_order_style_name = findViewById(R.id.tv_order_style_name);
        tv_report_apply_num = findViewById(R.id.tv_report_apply_num);
        et_report_apply_price = findViewById(R.id.et_report_apply_price);
        tv_zhanghuleixing = findViewById(R.id.tv_zhanghuleixing);
        mTv_account_name = findViewById(R.id.tv_account_name);
        tv_person_zhlx = findViewById(R.id.tv_person_zhlx);
        tv_zj_number = findViewById(R.id.tv_zj_number);
        mTv_report_khyh = findViewById(R.id.tv_report_khyh);
        tv_yhzh = findViewById(R.id.tv_yhzh);
        iv_huosun_img = findViewById(R.id.iv_huosun_img);
        mIv_huosun_detail_img = findViewById(R.id.iv_huosun_detail_img);
        iv_proof_value = findViewById(R.id.iv_proof_value);
        iv_specific_details = findViewById(R.id.iv_specific_details);

    }

    /**
     * The record is requested on an io thread and delivered on the main thread. doOnSubscribe
     * stores the Disposable before any result arrives, so onDestroy can cancel it. A failure is
     * ignored, which leaves every view at its layout default.
     */
    private void getData(){
        RetrofitUtils.getInstance(KetubbahDetailActivity.this).getAccidentinfoById(seqId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataDisposable = disposable)
                .subscribe(new BaseObserver<AdverDetailBean>() {
                    @Override
                    public void onSuccess(AdverDetailBean getAccidentinfosDTO) {

                        AdverDetailBean.DataDTO getAccidentinfoByIdDTOS = getAccidentinfosDTO.getData();
                        // Concatenating with "" turns any value into a String, so a null field
                        // shows as the word null and a number shows as its digits.
                        mTv_order_number.setText(""+getAccidentinfoByIdDTOS.getOrderNum());
                        tv_phone.setText(""+getAccidentinfoByIdDTOS.getContactsTel());
                        tv_good_time.setText(""+getAccidentinfoByIdDTOS.getCreateDate());
                        tv_address.setText(""+getAccidentinfoByIdDTOS.getDamagePlaceDesc());
                        tv_reson.setText(""+getAccidentinfoByIdDTOS.getDamageReason());
                        et_pass.setText(""+getAccidentinfoByIdDTOS.getDamageDesc());
                        tv_estimate_money.setText(""+getAccidentinfoByIdDTOS.getLossMoney());

//标的物信息
                        tv_order_style_name.setText(""+getAccidentinfoByIdDTOS.getProductinfoList().get(0).getProductType());
                        tv_report_apply_num.setText(""+getAccidentinfoByIdDTOS.getProductinfoList().get(0).getLossNum());
                        et_report_apply_price.setText(""+getAccidentinfoByIdDTOS.getProductinfoList().get(0).getUnitPrice());
                        Glide.with(KetubbahDetailActivity.this).load(getAccidentinfoByIdDTOS.getProductinfoList().get(0).getProductImg1()).into(iv_proof_value);
                        Glide.with(KetubbahDetailActivity.this).load(getAccidentinfoByIdDTOS.getProductinfoList().get(0).getProductImg2()).into(iv_specific_details);
                        // The account type is always shown as this fixed label, whatever the
                        // record contains.
                        tv_zhanghuleixing.setText("个人账户");
                        // These four values go to setText without concatenation, so unlike the
                        // fields above they are not turned into the word null.
                        mTv_account_name.setText(getAccidentinfoByIdDTOS.getContactsName());
                        tv_person_zhlx.setText(getAccidentinfoByIdDTOS.getDocumentType());
                        mTv_report_khyh.setText(getAccidentinfoByIdDTOS.getBankName());
                        tv_zj_number.setText(""+getAccidentinfoByIdDTOS.getDocumentNum());
                        tv_yhzh.setText(""+getAccidentinfoByIdDTOS.getAccountNum());
                        Glide.with(KetubbahDetailActivity.this).load(getAccidentinfoByIdDTOS.getDamageImg1()).into(iv_huosun_img);
                        Glide.with(KetubbahDetailActivity.this).load(getAccidentinfoByIdDTOS.getDamageImg2()).into(mIv_huosun_detail_img);


                        // The name row is hidden when the contact name is null or empty, and shown
                        // with that name otherwise; the account-name view above receives the same
                        // value either way.
                        if (getAccidentinfoByIdDTOS.getContactsName() == null || TextUtils.isEmpty(getAccidentinfoByIdDTOS.getContactsName())) {
                            tv_name.setVisibility(View.GONE);
                        }else {
                            tv_name.setVisibility(View.VISIBLE);
                            tv_name.setText(""+getAccidentinfoByIdDTOS.getContactsName());
                        }

                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The check guards against a subscription that never started; disposing stops a response
        // that arrives after destruction from reaching onSuccess.
        if (dataDisposable != null) {
            dataDisposable.dispose();
        }
        super.onDestroy();
    }
}
