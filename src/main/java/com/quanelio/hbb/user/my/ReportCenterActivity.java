/*
 * Opens two report flows from one screen. Tapping ll_good_report starts KetubbahApplyActivity, and
 * tapping ll_person_apply starts PersonApplyActivity. This screen keeps no state and waits for no
 * result.
 */
package com.quanelio.hbb.user.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;

public class ReportCenterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("报案中心");

        // Both rows come from the layout returned by initLayout, and each click starts a new
        // activity on top of this one.
        LinearLayout llOodreport = findViewById(R.id.ll_good_report);
        LinearLayout llPersonApply = findViewById(R.id.ll_person_apply);
        llOodreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ReportCenterActivity.this,KetubbahApplyActivity.class));
            }
        });

        llPersonApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ReportCenterActivity.this, PersonApplyActivity.class));
            }
        });

    }

    @Override
    public int initLayout() {
        return R.layout.activity_report_center;
    }


}
