/*
 * Lists the customer's reports in a RecyclerView, or shows a no-data label when the server returns
 * an empty list. ReportModel is created and asked for the list in onCreateView, reading user type
 * "1", page "1" and page size "100" from the getters. onSuccess copies the result into datalist,
 * which the adapter holds directly.
 */
package com.quanelio.hbb.user.my;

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

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.ReportAdapter;
import com.quanelio.hbb.user.bean.ReportListBean;
import com.quanelio.hbb.user.my.model.ReportModel;
import com.quanelio.hbb.user.my.view.ReportView;

import java.util.ArrayList;
import java.util.List;

public class MyReportListFragment extends Fragment implements ReportView {
    private RecyclerView rvReportList;//我的报告列表;
    private TextView tvSendReport;//发送报告;
    private ReportAdapter adapter;
    /**
     * Shared by reference with ReportAdapter, so it is refilled in place with clear and addAll
     * rather than replaced.
     */
    List<ReportListBean.ListDTO> datalist = new ArrayList<>();
    private TextView tv_nodata;//暂无数据
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_report_my, null, false);
        rvReportList = view.findViewById(R.id.rv_report_my);
        tvSendReport = view.findViewById(R.id.tv_send_report);
        tv_nodata = view.findViewById(R.id.tv_nodata);
        ReportModel reportModel = new ReportModel(getActivity(),this);
        reportModel.getReportList();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvReportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ReportAdapter(getActivity(), datalist);
        rvReportList.setAdapter(adapter);
    }


    @Override
    public void onSuccess(ReportListBean reportListBean) {
        // A null reply or null list leaves both views as they were; an empty list hides the list
        // and shows the label but keeps the old datalist entries.
        if (reportListBean != null) {
            List<ReportListBean.ListDTO> list = reportListBean.getList();
            if (list != null) {
                if (list.size() > 0) {
                    tv_nodata.setVisibility(View.GONE);
                    rvReportList.setVisibility(View.VISIBLE);
                    datalist.clear();
                    datalist.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rvReportList.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public String getUserType() {
        return "1";
    }

    @Override
    public String getPageno() {
        return "1";
    }

    /**
     * The request is always for page 1 with size 100; this fragment asks for no further page.
     */
    @Override
    public String getPagesize() {
        return "100";
    }

    /**
     * Failures are ignored, so the views keep their previous state.
     */
    @Override
    public void onError(Throwable e) {

    }
}
