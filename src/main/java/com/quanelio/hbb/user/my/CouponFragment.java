/*
 * One tab of the coupon list, filtered by a status stored in its arguments. onCreateView binds the
 * views, creates a CouponListModel with this fragment as its view, and requests page 1.
 * CouponListModel reads page, size, status and user id back through the getters. Pull-to-refresh
 * resets page to 1, load-more increments it, and both send the same request. onSuccess and onError
 * stop the refresh animations and decide how the list and page counter change.
 */
package com.quanelio.hbb.user.my;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.CouponListAdapter;
import com.quanelio.hbb.user.bean.CouponBean;
import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.my.model.CouponListModel;
import com.quanelio.hbb.user.my.view.CouponListView;
import com.quanelio.hbb.user.utils.DialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Exposes couponListModel and page to the package so CouponActivity can reset and reload this tab
 * after an exchange.
 */
public class CouponFragment extends Fragment implements CouponListView {
    private RecyclerView rvCoupon;
    private int status;
    private CouponListAdapter couponListAdapter;
    private List<CouponBean> dataList = new ArrayList<>();
    SmartRefreshLayout refreshLayout;
    private Dialog loadingDialog;
    private LinearLayout ll_nodata;

    /**
     * The page counter that getPageno reports. It must be set before each getCouPonList call,
     * because that call reads it back.
     */
    int page = 1;
    int read = 0;
    int messageType = 1;
    public CouponListModel couponListModel;

    private String mCustomerSeqId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    /**
     * The status is passed through arguments and read back in onCreate, so it is set before
     * onCreateView builds the request.
     */
    public static CouponFragment createInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_coupon, null, false);

        // Read before the first request so getUserId returns the stored id, or "" if none is
        // stored.
        mCustomerSeqId = getActivity().getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE).getString("customerSeqId", "");

        rvCoupon = view.findViewById(R.id.rv_coupon);

        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.loading));
        ll_nodata = view.findViewById(R.id.ll_nodata);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        //网络请求 开始
        couponListModel = new CouponListModel(getActivity(), this);
        // Reset to 1 here because onSuccess clears the list only when page is 1.
        page = 1;
        couponListModel.getCouPonList();

        initRv();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initRv() {
        rvCoupon.setLayoutManager(new LinearLayoutManager(getActivity()));
        couponListAdapter = new CouponListAdapter(getActivity(), dataList);
        rvCoupon.setAdapter(couponListAdapter);

        // Refresh sets page to 1 so the next success replaces the rows. Load-more increments page
        // so the next success appends.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            page = 1;
            //网络请求 开始
            couponListModel.getCouPonList();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            page++;
            //网络请求 开始
            couponListModel.getCouPonList();
        });
    }

    @Override
    public int getPageno() {
        return page;
    }

    @Override
    public int getPagesize() {
        return Constant.PAGESIZE;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public String getUserId() {
        return mCustomerSeqId;
    }

    @Override
    public void onSuccess(CouponlistBean couponlistBean) {
        // The dialog and both refresh animations are closed before the result is checked, so a
        // null body still stops the spinners.
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (couponlistBean != null && couponlistBean.getList() != null) {
            if (page == 1) {
                dataList.clear();
            }
            // Rows are added only while page is within the server's page count. For example, with
            // pages 3 a load-more to page 4 adds nothing and keeps the existing rows.
            if (page <= couponlistBean.getPages()) {
                for (CouponBean bean : couponlistBean.getList()) {
                    // Each bean is stamped with this tab's status before it is stored, so the
                    // adapter can tell which tab a row belongs to.
                    bean.setStatus(status);
                    dataList.add(bean);
                }
            }
            // The empty view and the list swap visibility depending on whether any rows remain.
            if (dataList.size() > 0) {
                ll_nodata.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            } else {
                ll_nodata.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
            couponListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable e) {
        loadingDialog.dismiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Moves back one page after a failed load-more, so the next load-more asks for the same
        // page again. page never drops below 1.
        if (page > 1) {
            page--;
        }
    }
}
