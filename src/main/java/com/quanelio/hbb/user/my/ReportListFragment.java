/*
 * Shows one page of reports in a RecyclerView. It acts as the ReportView for a ReportModel that
 * onCreateView creates, and that model receives the fixed paging and user-type values from the
 * getters. A response replaces the contents of datalist, which the adapter reads. An empty list
 * shows tv_nodata instead of the RecyclerView.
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

public class ReportListFragment extends Fragment implements ReportView {
    private RecyclerView rvReportList;
    private TextView tvSendReport;
    private ReportAdapter adapter;
    /**
     * The adapter holds this same list, so clearing it and adding to it, then calling
     * notifyDataSetChanged, refreshes the rows.
     */
    List<ReportListBean.ListDTO> datalist=new ArrayList<>();
    private TextView tv_nodata;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.item_report, null, false);
        rvReportList = view.findViewById(R.id.rv_report);
        tv_nodata = view.findViewById(R.id.tv_nodata);
        // The request starts as the view is created, and this fragment is passed as the ReportView
        // that receives the result.
        new ReportModel(getActivity(),this).getReportList();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvReportList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps datalist and copies nothing, which is why onSuccess changes datalist
        // in place.
        adapter = new ReportAdapter(getActivity(),datalist);
        rvReportList.setAdapter(adapter);

    }

    @Override
    public void onSuccess(ReportListBean reportListBean) {
        // A null response or a null list leaves both views as they were.
        if (reportListBean!=null){
            List<ReportListBean.ListDTO> list = reportListBean.getList();
            if (list!=null){
                if (list.size()>0){
                    //有数据
                    tv_nodata.setVisibility(View.GONE);
                    rvReportList.setVisibility(View.VISIBLE);
                    // The list is cleared first, so each response replaces the rows and does not
                    // append to them.
                    datalist.clear();
                    datalist.addAll(list);
                    adapter.notifyDataSetChanged();
                }else{
                    //无数据
                    tv_nodata.setVisibility(View.VISIBLE);
                    rvReportList.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public String getPageno() {
        // These getters return constant strings, so every request from this fragment carries the
        // same "1", "100" and "2".
        return "1";
    }

    @Override
    public String getPagesize() {
        return "100";
    }

    @Override
    public String getUserType() {
        return "2";
    }
}
