/*
 * Hosts three order tabs in a ViewPager linked to a TabLayout: in progress, finished and
 * cancelled. Each page is its own fragment with its own list loading. An OrderModel is also built
 * here with this fragment as its OrderView. The getters report the open-order status set and a
 * fixed first page, and every callback is empty.
 */
package com.quanelio.hbb.user.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.ResultOkBean;
import com.quanelio.hbb.user.home.FragmentAdapter;
import com.quanelio.hbb.user.order.model.OrderModel;
import com.quanelio.hbb.user.order.view.OrderView;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends Fragment implements OrderView {

    private TabLayout tabOrder;
    private ViewPager vpOrder;
    private OrderModel orderModel;
    /**
     * Comma-separated codes for orders still in progress; orderStatus2 and orderStatus3 repeat the
     * filters used by FinishFragment and CancledFragment.
     */
    String orderStatus = "NOPAY,WAIT_REC,DRIVER_REC,DRIVER_COME,DRIVER_WORKING,DRIVER_FINISH,NOPAY2,CANCEL_APPLY";
    String orderStatus2 = "FINISH,EVALUATE";
    String orderStatus3 = "CANCEL,RETURN";
    int position = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, null, false);
        tabOrder = view.findViewById(R.id.tab_order);
        vpOrder = view.findViewById(R.id.vp_order);
        orderModel = new OrderModel(getActivity(), this);
        // Runs on every view creation, so each new view gets a new adapter and new page fragments.
        initVp();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Pages and titles are matched by index, so both lists must keep the same order and length:
     * index 0 pairs OrderStateFragment with 进行中.
     */
    private void initVp() {
        List<Fragment> fragments = new ArrayList<>();
        //进行中
        fragments.add(new OrderStateFragment());

        //已完成
        fragments.add(new FinishFragment());

        //已取消
        fragments.add(new CancledFragment());



        List<String> title = new ArrayList<>();
        title.add("进行中");
        title.add("已完成");
        title.add("已取消");


        // Uses getChildFragmentManager so the pages are tied to this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), title, fragments);
        // The adapter must be set before setupWithViewPager, because TabLayout builds its tabs
        // from the pager adapter's page titles.
        vpOrder.setAdapter(adapter);
        tabOrder.setupWithViewPager(vpOrder);
    }

    @Override
    public String getSeqId() {
        return null;
    }

    /**
     * Always page "1", because this fragment does no paging of its own.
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
    public String getSheetId() {
        return "";
    }

    /**
     * Returns the in-progress status set, not orderStatus2 or orderStatus3.
     */
    @Override
    public String getOrderStatusList() {
        return orderStatus;
    }

    @Override
    public void changeDriverSuccess(ResultOkBean bean) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSuccess(OrderListBean bean) {

    }

    @Override
    public void onSuccess(OrderSheetBean bean) {

    }


}
