/*
 * Shows orders with status CANCEL or RETURN as a paged list that can be refreshed by pulling down
 * and extended by pulling up. OrderModel is built with this fragment as its OrderView: the getters
 * expose the current page, the page size and the status filter, and results return through
 * onSuccess or onError. Page 1 replaces datalist and later pages append to it. The adapter holds
 * that same list object, so notifyDataSetChanged is enough to redraw.
 */
package com.quanelio.hbb.user.order;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.OrderStateAdapter;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.order.model.OrderModel;
import com.quanelio.hbb.user.order.view.OrderView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CancledFragment extends Fragment implements OrderView {


    private RecyclerView rvOrder;
    private Dialog loadingDialog;

    private OrderModel orderModel;
    private OrderStateAdapter orderStateAdapter;
    private TextView tvNodata;
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page counter. It is reset to 1 on resume and refresh, raised by load-more, and
     * lowered again when a later page fails.
     */
    int page = 1;
    /**
     * Comma-separated status codes returned by getOrderStatusList; the value matches orderStatus3
     * in OrderFragment.
     */
    String orderStatus2 = "CANCEL,RETURN";
    /**
     * Shared with the adapter in initRv and only ever changed in place, never reassigned, so the
     * adapter keeps seeing the rows.
     */
    List<OrderListBean.ListDTO> datalist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_order_state, null,false);
        // Created once per view. onResume shows it, and the result callbacks dismiss it.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loading));
        rvOrder = view.findViewById(R.id.rv_order);
        tvNodata = view.findViewById(R.id.tv_nodata);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Passing this fragment makes it the receiver of the model's callbacks below.
        orderModel = new OrderModel(getActivity(),this);
        return view;
    }


    /**
     * Each resume restarts from page 1, so the next successful result clears and refills the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        orderModel.getOrderList();
        loadingDialog.show();
    }

    /**
     * initRv runs here because onCreateView has already assigned rvOrder and refreshLayout;
     * running it earlier would hit null fields.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       initRv();
    }

    private void initRv() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderStateAdapter = new OrderStateAdapter(getActivity(),datalist);
        rvOrder.setAdapter(orderStateAdapter);

        // Setting page back to 1 makes onSuccess clear datalist before adding the fresh first
        // page.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            orderModel.getOrderList();
        });

        // Load-more asks for the next page. For example, page 2 becomes 3, and onSuccess appends
        // those rows instead of replacing them.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page =  page+1;
            orderModel.getOrderList();
        });


    }
    @Override
    public String getSeqId() {
        return null;
    }

    @Override
    public String getSheetId() {
        return "";
    }

    /**
     * Page number as text, so page 3 is sent as "3".
     */
    @Override
    public String getPageno() {
        return String.valueOf(page);
    }

    @Override
    public String getPagesize() {
        return String.valueOf(Constant.PAGESIZE);
    }

    @Override
    public String getOrderStatusList() {
        return orderStatus2;
    }

    /**
     * Both pull indicators are stopped first so they end even when the bean or its list is null.
     */
    @Override
    public void onSuccess(OrderListBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(bean!=null){
            loadingDialog.dismiss();
            List<OrderListBean.ListDTO> list = bean.getList();
            // A null list leaves datalist, the visibility and the adapter as they were.
            if(list!=null){
                // For example, with a page size of 10, pages 1 and 2 leave 20 rows, and a refresh
                // cuts that back to the new 10.
                if(page == 1){
                    datalist.clear();
                }
                datalist.addAll(list);
                // The check uses the accumulated list, so an empty later page keeps earlier rows
                // on screen; the empty text shows only when nothing has loaded at all.
                if(datalist.size()>0){
                    tvNodata.setVisibility(View.GONE);
                    rvOrder.setVisibility(View.VISIBLE);
                }else {
                    tvNodata.setVisibility(View.VISIBLE);
                    rvOrder.setVisibility(View.GONE);
                }
                orderStateAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(OrderSheetBean bean) {

    }

    @Override
    public void changeDriverSuccess(ResultOkBean bean) {

    }

    /**
     * Ends the indicators and the dialog, then steps back a failed load-more. For example, if page
     * 3 fails, page becomes 2, so the next pull asks for 3 again. Page 1 never drops below 1.
     */
    @Override
    public void onError(Throwable e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingDialog.dismiss();
        if (page > 1) {
            page = page - 1;
        }
    }
}
