/*
 * The "my coupons" screen. It shows three CouponFragment tabs, created with status 0, 1 and 2 to
 * match the "待使用", "已使用" and "已失效" titles. It also redeems an exchange code. CouponModel serves
 * both the activity-level coupon list request and the exchange request, and reads its parameters
 * back through the CouponView getters. After a successful exchange, the first tab's fragment is
 * reset to page 1 and its own list model is asked to reload.
 */
package com.quanelio.hbb.user.my;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.bean.ExchangeCouponBean;
import com.quanelio.hbb.user.home.FragmentAdapter;
import com.quanelio.hbb.user.my.model.CouponModel;
import com.quanelio.hbb.user.my.view.CouponView;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity implements CouponView {


    private EditText etExchangecoupon;
    private CouponFragment couponFragment1;
    private CouponFragment couponFragment2;
    private CouponFragment couponFragment3;
    /**
     * Kept as a field so the click listener can call exchangeCoupon later.
     */
    private CouponModel couponModel;

    /**
     * The customer id from shared preferences. getString returns "" when no customerSeqId is
     * stored.
     */
    private String mCustomerSeqId;

    @Override
    public int initLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我的优惠券");

        TabLayout tab_coupon = findViewById(R.id.tab_coupon);
        ViewPager vp_coupon = findViewById(R.id.vp_coupon);
        TextView tv_exchangecoupon = findViewById(R.id.tv_exchangecoupon);
        etExchangecoupon = findViewById(R.id.et_exchangecoupon);

        //网络请求 开始
        couponModel = new CouponModel(this, this);
        couponModel.getCouponList();

        // The tab titles and fragments are matched by index. FragmentAdapter receives both lists
        // in this order, and setupWithViewPager takes the tab labels from it.
        List<String> tablist = new ArrayList<>();
        tablist.add("待使用");
        tablist.add("已使用");
        tablist.add("已失效");

        List<Fragment> fragmentList = new ArrayList<>();
        couponFragment1 = CouponFragment.createInstance(0);
        couponFragment2 = CouponFragment.createInstance(1);
        couponFragment3 = CouponFragment.createInstance(2);

        fragmentList.add(couponFragment1);
        fragmentList.add(couponFragment2);
        fragmentList.add(couponFragment3);

        vp_coupon.setAdapter(new FragmentAdapter(getSupportFragmentManager(), tablist, fragmentList));
        tab_coupon.setupWithViewPager(vp_coupon);

        //兑换优惠券
        tv_exchangecoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check uses the raw text, but getCouponCode trims it. A code made only
                // of spaces passes this check and is sent as an empty string.
                if (TextUtils.isEmpty(etExchangecoupon.getText().toString())) {
                    Toast.makeText(CouponActivity.this, "请输入兑换码！", Toast.LENGTH_SHORT).show();
                } else {
                    couponModel.exchangeCoupon();
                }
            }
        });

        // This is read after getCouponList has been called above, so the value is in place for
        // later calls to getUserId_2.
        mCustomerSeqId = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).getString("customerSeqId", "");
    }

    @Override
    public String getUserId_2() {
        return mCustomerSeqId;
    }

    /**
     * The activity-level list request always asks for page 1, use status "0" and the shared
     * PAGESIZE, sent as strings.
     */
    @Override
    public String getPageno() {
        return "1";
    }

    @Override
    public String getPagesize() {
        return String.valueOf(Constant.PAGESIZE);
    }

    @Override
    public String getUseStatus() {
        return "0";
    }

    @Override
    public String getCouponCode() {
        return etExchangecoupon.getText().toString().trim();
    }

    /**
     * The activity-level coupon list result is ignored. Each tab fragment loads and shows its own
     * list.
     */
    @Override
    public void onSuccess(CouponlistBean couponlistBean) {

    }
    @Override
    public void onSuccess(ExchangeCouponBean exchangeCouponBean) {
        if (exchangeCouponBean != null) {
            // Only code 200 counts as success. Any other code shows the server's message as a
            // toast.
            if (exchangeCouponBean.getCode() == 200) {
                Toast.makeText(this, "兑换成功", Toast.LENGTH_SHORT).show();
                //刷新优惠券列表
                couponFragment1.page = 1;
                couponFragment1.couponListModel.getCouPonList();
            } else {
                Toast.makeText(CouponActivity.this, exchangeCouponBean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
