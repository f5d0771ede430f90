/*
 * Shows the user's orders as a paged, pull-to-refresh list so that one can be picked and handed
 * back to the calling screen. OrderModel fetches each page, and this activity acts as its
 * OrderView. As OrderView it supplies the page number, the page size and the status filter, and it
 * receives results through onSuccess or onError. The page counter and datalist are shared by the
 * refresh listeners and those callbacks. Tapping a row returns that order's seqId, customer name
 * and mobile with RESULT_OK, except for HIRE_WORKER orders, which only show a toast.
 */
package com.quanelio.hbb.user.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.OrderSelectedAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.order.model.OrderModel;
import com.quanelio.hbb.user.order.view.OrderView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.luck.picture.lib.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//运单号选择列表页面
public class OrderListSelectedActivity extends BaseActivity implements OrderView {

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    TextView title;
    LinearLayout ll_back;

    private OrderSelectedAdapter orderSelectedAdapter;
    private TextView tvNodata;

    /**
     * One-based page counter used by both refresh listeners and the result callbacks: refresh
     * resets it, load-more advances it, and onError steps it back.
     */
    int page = 1;
    private OrderModel orderModel;
    private Dialog loadingDialog;
    /**
     * The same list instance is passed to OrderSelectedAdapter, so each change made here is
     * followed by notifyDataSetChanged.
     */
    List<OrderListBean.ListDTO> datalist = new ArrayList<>();
    /**
     * Comma-joined order statuses that getOrderStatusList returns as the list filter.
     */
    String orderStatus2 = "DRIVER_COME,DRIVER_WORKING,DRIVER_FINISH,NOPAY2,FINISH,EVALUATE,RETURN";

    @Override
    public int initLayout() {
        return R.layout.activity_order_list_selected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("订单选择");
        tvNodata = findViewById(R.id.tv_nodata);
        loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.loading));
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderSelectedAdapter = new OrderSelectedAdapter(this, datalist);
        recyclerView.setAdapter(orderSelectedAdapter);
        orderSelectedAdapter.setListener(new OrderSelectedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // HIRE_WORKER orders cannot be chosen: a toast is shown, no result is set and the
                // activity stays open.
                if (datalist.get(position).getServerType().equals("HIRE_WORKER")){
                    ToastUtils.showToast(OrderListSelectedActivity.this,"劳务工订单无法发起报案");
                }else{
                    // Returns seqId as orderId, together with the customer name and mobile, to the
                    // caller, then closes.
                    Intent intent = new Intent();
                    intent.putExtra("orderId", datalist.get(position).getSeqId());
                    intent.putExtra("name", datalist.get(position).getCustomerName());
                    intent.putExtra("mobile", datalist.get(position).getCustomerMobileNo());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        // The listeners read orderModel only when they fire, and it is assigned below before
        // onCreate returns, so any pull gesture finds it set.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadingDialog.show();
            page = 1;
            orderModel.getOrderList();
        });
        // Load-more asks for the next page; if that request fails, onError rolls page back so the
        // same page is requested again.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadingDialog.show();
            page++;
            orderModel.getOrderList();
        });
        loadingDialog.show();
        orderModel = new OrderModel(OrderListSelectedActivity.this, this);
        orderModel.getOrderList();
    }

    /**
     * Page number as a string, e.g. "1" after a refresh, or "3" after two successful load-mores.
     */
    @Override
    public String getPageno() {
        return String.valueOf(page);
    }

    @Override
    public String getPagesize() {
        return String.valueOf(Constant.PAGESIZE);
    }

    /**
     * This list uses no sheet filter: the sheet id is empty and getSeqId returns null.
     */
    @Override
    public String getSheetId() {
        return "";
    }

    @Override
    public String getOrderStatusList() {
        return orderStatus2;
    }

    @Override
    public String getSeqId() {
        return null;
    }

    @Override
    public void onSuccess(OrderSheetBean orderSheetBean) {
        loadingDialog.dismiss();
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one started the request. Page
     * 1 replaces the rows and later pages append to them. A null bean or a null list leaves
     * everything unchanged.
     */
    @Override
    public void onSuccess(OrderListBean resultBean) {
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingDialog.dismiss();
        if (resultBean != null) {
            List<OrderListBean.ListDTO> list = resultBean.getList();
            if (list != null) {
                if (page == 1) {
                    datalist.clear();
                }
                datalist.addAll(list);
                // The choice between the empty label and the list depends on the total accumulated
                // rows, so an empty later page keeps the earlier rows visible.
                if (datalist.size() > 0) {
                    tvNodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                orderSelectedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void changeDriverSuccess(ResultOkBean resultOkBean) {
        loadingDialog.dismiss();
    }

    /**
     * Example: load-more moves page from 2 to 3 and the call fails, so page goes back to 2 and the
     * next load-more asks for 3 again; a failed page 1 stays at 1.
     */
    @Override
    public void onError(Throwable throwable) {
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

}
