/*
 * Shows the customer-service screen: a fixed list of common questions, a dial button for the
 * service phone, and a link to feedback. Tapping a question opens ProblemDetailActivity with the
 * question's 1-based position as the "customer" extra. The phone number is requested once in
 * onCreate through BannerDataModel.getCustomerNum. It is stored in phone only when
 * onSuccess(CustomerNumbeBean) sees code 200; until then, the dial button shows a retry toast. The
 * other MoveBannerDataView methods return fixed paging values or empty strings and ignore their
 * callbacks.
 */
package com.quanelio.hbb.user.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CustomerNumbeBean;
import com.quanelio.hbb.user.bean.WorkLevelBean;
import com.quanelio.hbb.user.home.model.BannerDataModel;
import com.quanelio.hbb.user.home.view.MoveBannerDataView;

import java.util.Arrays;

import okhttp3.ResponseBody;

/**
 * 客服中心：常见问题（打开 ProblemDetailActivity）、拨打客服电话、意见反馈
 */
public class CustomerCenterActivity extends BaseActivity implements MoveBannerDataView {

    /**
     * 第 N 项对应 ProblemDetailActivity 的 "customer" = "N"（titleN/textN）
     */
    private final String[] titles = {"选择车型下单", "预约用车", "如何取消订单", "查询订单", "预估与实际价格不符",
            "发出订单后无司机接单", "查询订单支付情况", "订单费用如何支付", "司机要求线下支付", "订单在线支付被重复扣款",
            "优惠券类型", "领取优惠券", "使用优惠券", "优惠券无法使用", "里程费收费标准", "什么是超里程费？如何计算？",
            "什么是等候费，如何计算？", "订单取消后退款什么时候到账", "计算搬运费", "额外费用", "成为企业客户", "申请发票",
            "修改订单评价", "投诉评价意见"};
    /**
     * Null until the number request succeeds. The dial button's click listener reads it.
     */
    private String phone;//客服电话

    @Override
    public int initLayout() {
        return R.layout.activity_customer_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("客服中心");
        RecyclerView rvCustomer = findViewById(R.id.rv_customer);
        rvCustomer.setLayoutManager(new LinearLayoutManager(this));
        // The items come straight from titles, so adding or reordering a title changes the number
        // that every later question passes to ProblemDetailActivity.
        rvCustomer.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_customer, Arrays.asList(titles)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(CustomerCenterActivity.this, ProblemDetailActivity.class);
                    // getAdapterPosition is read at click time and is 0-based, so the first title
                    // sends "1" and the last of the 24 sends "24".
                    intent.putExtra("customer", String.valueOf(helper.getAdapterPosition() + 1));
                    startActivity(intent);
                });
            }
        });
        findViewById(R.id.ll_coustomer_phone).setOnClickListener(v -> {
            // phone is filled in asynchronously, so a tap before a successful response falls
            // through to the toast instead of opening an empty dialer.
            if (!TextUtils.isEmpty(phone)) {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call
                // and needs no call permission.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            } else {
                Toast.makeText(this, "请稍后再试！", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.tv_feedback).setOnClickListener(v -> startActivity(new Intent(this, FeedbackActivity.class)));
        // Requested after the listeners are set, so taps made before the response arrives go
        // through the empty-phone branch.
        new BannerDataModel(this, this).getCustomerNum();
    }

    /*客服电话*/
    @Override
    public void onSuccess(CustomerNumbeBean data) {
        // A null bean or any code other than 200 leaves phone unchanged, so the toast path stays
        // in use.
        if (data != null && data.getCode() == 200) {
            phone = data.getData();
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public String getServerType() {
        return "";
    }

    @Override
    public String getOperCenter() {
        return "";
    }

    @Override
    public String getPagesize() {
        // Fixed paging values that satisfy the MoveBannerDataView contract.
        return "20";
    }

    @Override
    public String getPageno() {
        return "1";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public void onSuccess(BannerBean bannerBean) {

    }

    @Override
    public void onSuccess(WorkLevelBean workLevelBean) {

    }

    @Override
    public void onSuccess(ResponseBody body) {

    }
}
