/*
 * Lists coupon activities for the saved city page by page and lets the user claim one. onCreate
 * reads customerSeqId and city from shared preferences and asks HomeActivityCouponModel for page
 * 1. Pull-to-refresh resets page to 1, and load-more increments page before it requests again. The
 * HomeActivityCouponView getters provide the page, page size, city, user id and clicked activity
 * id. onSuccess merges each page into datalist, which the adapter shares. A successful claim
 * reloads the list from page 1.
 */
package com.quanelio.hbb.user.home;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.HomeActivityCouponAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.HomeActivityCouponListBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.home.model.HomeActivityCouponModel;
import com.quanelio.hbb.user.home.view.HomeActivityCouponView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityCouponActivity extends BaseActivity implements HomeActivityCouponView {
    private HomeActivityCouponModel model;
    private RecyclerView rvOrder;
    private HomeActivityCouponAdapter adapter;
    /**
     * Page number starting at 1. It goes up before a load-more request, and onError winds it back
     * if that request fails.
     */
    private int page = 1;
    private String userId;
    SmartRefreshLayout refreshLayout;
    /**
     * The same list instance the adapter holds. It is changed in place and then followed by
     * notifyDataSetChanged.
     */
    List<HomeActivityCouponListBean.ListModel> datalist = new ArrayList<>();
    private LinearLayout layoutEmpty;
    private TextView tvNodata, tvBack;
    private Dialog loadingDialog;
    private String city, activityId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("优惠券");

        SharedPreferences sp = this.getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        // Both values default to empty strings when nothing has been saved under these keys.
        userId = sp.getString("customerSeqId", "");
        city = sp.getString("city", "");
        this.loadingDialog = DialogUtils.createLoadingDialog(this,
                getResources().getString(R.string.loading));

        rvOrder = findViewById(R.id.rv_order);
        tvNodata = findViewById(R.id.tv_nodata);
        refreshLayout = findViewById(R.id.refreshLayout);
        layoutEmpty = findViewById(R.id.layoutEmpty);

        model = new HomeActivityCouponModel(this, this);
        model.findPageListActivity();

        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeActivityCouponAdapter(this, datalist);
        rvOrder.setAdapter(adapter);

        // The clicked id is stored before the claim request, so getActivityId returns the id of
        // the most recent click.
        adapter.setListener(activityId -> {
            this.activityId = activityId;
            model.userExchangeCouponNew();
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            model.findPageListActivity();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            model.findPageListActivity();
        });
    }


    @Override
    public int initLayout() {
        return R.layout.activity_home_coupon;
    }

    @Override
    public String getActivityArea() {
        return city;
    }

    @Override
    public String getPageno() {
        return page + "";
    }

    @Override
    public String getPagesize() {
        return Constant.PAGESIZE + "";
    }

    @Override
    public String getActivityId() {
        return activityId;
    }

    @Override
    public String getUserId_2() {
        return userId;
    }

    @Override
    public void onSuccess(HomeActivityCouponListBean infoBean) {
        // Both the refresh and load-more indicators are finished, whichever one started the
        // request.
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (infoBean != null) {
            List<HomeActivityCouponListBean.ListModel> list = infoBean.getList();
            if (list != null) {
                // Page 1 replaces the whole list. Later pages, including the last one, are
                // appended.
                if (page == 1) {
                    datalist.clear();
                    datalist.addAll(list);

                } else {
                    datalist.addAll(list);
                }
            }
        }
        // The empty view takes the place of the refresh layout whenever no rows are held, for
        // example when page 1 returns an empty list right after the clear.
        if (datalist.size() > 0) {
            layoutEmpty.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess2(ResultOkBean bean) {
        // On code 200 the list is reloaded from page 1. Any other code shows the server's message
        // instead.
        if (bean.getCode() == 200) {
            page = 1;
            model.findPageListActivity();
            ToastUtils.showToast(this, "领取成功");
        } else {
            ToastUtils.showToast(this, bean.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Example: pages 1 and 2 are shown, load-more sets page to 3, and the request fails. Page
        // goes back to 2, so the next load-more asks for 3 again. A failed refresh leaves page at
        // 1.
        if (refreshLayout.isLoading() && page > 1) {
            page--;
        }
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.showToast(this, "接口请求错误");
    }
}
