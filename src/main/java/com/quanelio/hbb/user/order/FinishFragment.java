/*
 * Shows orders with status FINISH or EVALUATE as a paged list that can be refreshed by pulling
 * down and extended by pulling up. OrderModel is built with this fragment as its OrderView: the
 * getters expose the page, the page size and the status filter, and results return through
 * onSuccess or onError. Page 1 replaces datalist and later pages append to it. The adapter and
 * both row-button listeners read the same datalist, so an adapter position indexes the row the
 * user tapped.
 */
package com.quanelio.hbb.user.order;

import android.app.Dialog;
import android.content.Intent;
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
import com.quanelio.hbb.user.adapter.OrderFinishStateAdapter;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.home.FpsqActivity;
import com.quanelio.hbb.user.home.LjpjActivity;
import com.quanelio.hbb.user.order.model.OrderModel;
import com.quanelio.hbb.user.order.view.OrderView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FinishFragment extends Fragment  implements OrderView{


    private Dialog loadingDialog;
    private OrderModel orderModel;
    private RecyclerView rvOrder;
    private OrderFinishStateAdapter orderFinishStateAdapter;
    private TextView tvNodata;
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page counter. It is reset to 1 on resume and refresh, raised by load-more, and
     * lowered when a later page fails.
     */
    int page = 1;
    /**
     * Comma-separated status filter; the value matches orderStatus2 in OrderFragment.
     */
    String orderStatus2 = "FINISH,EVALUATE";
    /**
     * Passed to the adapter and indexed by the click listeners. It is changed only in place, so
     * every holder sees the same rows.
     */
    List<OrderListBean.ListDTO> datalist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_order_state, null,false);
        // One dialog per created view. onResume shows it, and both result callbacks dismiss it.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loading));

        rvOrder = view.findViewById(R.id.rv_order);
        tvNodata = view.findViewById(R.id.tv_nodata);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // This fragment receives the model's results through the OrderView callbacks.
        orderModel = new OrderModel(getActivity(),this);
        return view;
    }

    /**
     * Every resume reloads from page 1, so the next successful result replaces the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        orderModel.getOrderList();
        loadingDialog.show();
    }

    /**
     * Runs after onCreateView, so the views initRv needs are already assigned.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRv();
    }

    private void initRv() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderFinishStateAdapter = new OrderFinishStateAdapter(getActivity(),datalist);
        rvOrder.setAdapter(orderFinishStateAdapter);

        // Resetting to page 1 makes onSuccess clear old rows before adding new ones.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            page = 1;
            orderModel.getOrderList();
        });

        // Requests the next page. For example, 1 becomes 2 and the result is appended; onError
        // undoes the step if the request fails.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            page =  page+1;
            orderModel.getOrderList();
        });
        // Opens LjpjActivity with the tapped row's sheet id under the extra key orderId.
        orderFinishStateAdapter.setOnLjpjClickListener(position -> {
            Intent intent = new Intent(getActivity(), LjpjActivity.class );
            intent.putExtra("orderId",datalist.get(position).getSheetId());
            startActivity(intent);
        });
        // Opens FpsqActivity with the row's seqId under the same key orderId, so the two screens
        // receive different ids under one name.
        orderFinishStateAdapter.setOnSqfpClickListener(position -> {
            Intent intent = new Intent(getActivity(), FpsqActivity.class );
            intent.putExtra("orderId",datalist.get(position).getSeqId());
            startActivity(intent);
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
     * Current page as text, for example "2" after one load-more.
     */
    @Override
    public String getPageno() {
        return  String.valueOf(page);
    }

    @Override
    public String getPagesize() {
        return  String.valueOf(Constant.PAGESIZE);
    }

    @Override
    public String getOrderStatusList() {
        return orderStatus2;
    }

    /**
     * Indicators and dialog are closed before the null checks, so they close even for a null bean.
     */
    @Override
    public void onSuccess(OrderListBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingDialog.dismiss();
        if(bean!=null){
            List<OrderListBean.ListDTO> list = bean.getList();
            // With a null list, the rows and visibility stay as they were.
            if(list!=null){
                // Page 1 replaces the rows and higher pages append. For example, with a page size
                // of 10 and two pages, 20 rows are shown.
                if(page == 1){
                    datalist.clear();
                }
                datalist.addAll(list);
                // Visibility follows the accumulated rows, so an empty later page does not hide
                // earlier ones.
                if(datalist.size()>0){
                    tvNodata.setVisibility(View.GONE);
                    rvOrder.setVisibility(View.VISIBLE);
                }else {
                    tvNodata.setVisibility(View.VISIBLE);
                    rvOrder.setVisibility(View.GONE);
                }
                orderFinishStateAdapter.notifyDataSetChanged();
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
     * Stops the indicators and the dialog. If page 2 fails, page returns to 1, so the next
     * load-more asks for 2 again.
     */
    @Override
    public void onError(Throwable e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        loadingDialog.dismiss();
        if(page > 1){
            page = page-1;
        }
    }
}
