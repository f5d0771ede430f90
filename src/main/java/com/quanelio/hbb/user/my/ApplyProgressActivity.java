/*
 * Shows the application-progress list. onCreate starts a ReportModel request with this activity as
 * its ReportView, then attaches a ReportAdapter to datalist. onSuccess appends the returned
 * entries to that same list and notifies the adapter. The getters fix the request to page 1 with
 * size 100 and user type "1", so only one page is ever loaded.
 */
package com.quanelio.hbb.user.my;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.ReportAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.ReportListBean;
import com.quanelio.hbb.user.my.model.ReportModel;
import com.quanelio.hbb.user.my.view.ReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请进度
 */
public class ApplyProgressActivity extends BaseActivity implements ReportView {
    private ReportAdapter adapter;

    /**
     * The adapter is handed this list object itself, so adding to it here and then calling
     * notifyDataSetChanged is how new rows reach the screen.
     */
    List<ReportListBean.ListDTO> datalist = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_apply_progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("申请进度");

        ReportModel reportModel = new ReportModel(this, this);
        reportModel.getReportList();

        RecyclerView recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportAdapter(this, datalist);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void onSuccess(ReportListBean reportListBean) {
        if (reportListBean != null) {
            List<ReportListBean.ListDTO> list = reportListBean.getList();
            if (list != null) {
                // New entries are appended without clearing first, so each successful callback
                // adds to what is already shown.
                datalist.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public String getUserType() {
        return "1";
    }

    @Override
    public String getPageno() {
        return "1";
    }

    @Override
    public String getPagesize() {
        return "100";
    }
}
