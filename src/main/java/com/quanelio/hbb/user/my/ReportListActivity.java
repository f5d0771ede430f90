/*
 * Shows two tabs of report lists, each served by its own fragment, and a button that opens
 * ReportCenterActivity to start a new report.
 */
package com.quanelio.hbb.user.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.home.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportListActivity extends BaseActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("报案中心");
        TabLayout tab = findViewById(R.id.tap_report);
        ViewPager vpReport = findViewById(R.id.vp_report);
        // Titles are paired with fragments by position: the first title labels ReportListFragment
        // and the second labels MyReportListFragment.
        List<String> list=new ArrayList<>();
        list.add("司机发起的");
        list.add("我发起的");
        List<Fragment> fragmentList=new ArrayList<>();
        fragmentList.add(new ReportListFragment());
        fragmentList.add(new MyReportListFragment());
        FragmentAdapter adapter=new FragmentAdapter(getSupportFragmentManager(),list,fragmentList);
        vpReport.setAdapter(adapter);
        // The tabs take their labels from the adapter set on vpReport, so the adapter must be set
        // before this call.
        tab.setupWithViewPager(vpReport);

        // The new screen opens on top of this one. The lists here are not reloaded when the user
        // returns, because their request starts in each fragment's onCreateView.
        findViewById(R.id.tv_send_report).setOnClickListener(v -> {
            startActivity(new Intent(ReportListActivity.this,ReportCenterActivity.class));
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_report_list;
    }


}
