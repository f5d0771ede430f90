/*
 * Shows the service guarantee screen, where four tappable areas each open another screen through a
 * plain Intent with no extras. Nothing is loaded or stored here, and every action is wired in
 * onCreate after the layout is in place.
 */
package com.quanelio.hbb.user.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.my.ApplyFlowPathActivity;
import com.quanelio.hbb.user.my.ApplyProgressActivity;
import com.quanelio.hbb.user.my.CommonProblemActivity;
import com.quanelio.hbb.user.my.ReportListActivity;

/**
 * @function 服务保障
 */
public class UsingCarActivity extends BaseActivity  {


    @Override
    public int initLayout() {
        return R.layout.activity_using_car;
    }

    /**
     * super.onCreate must run first so the layout from initLayout exists before findViewById runs.
     * Each ID must be in that layout, or findViewById returns null and setOnClickListener throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("服务保障");
        findViewById(R.id.ll_bazx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the report list on top of this activity, so Back returns here.
                startActivity(new Intent(UsingCarActivity.this, ReportListActivity.class));
            }
        });
        findViewById(R.id.ll_apply_progress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the application progress screen.
                startActivity(new Intent(UsingCarActivity.this, ApplyProgressActivity.class));
            }
        });
        findViewById(R.id.rl_commen_ques).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the common questions screen.
                startActivity(new Intent(UsingCarActivity.this, CommonProblemActivity.class));
            }
        });
        findViewById(R.id.rl_apply_liucheng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the application flow screen.
                startActivity(new Intent(UsingCarActivity.this, ApplyFlowPathActivity.class));
            }
        });
    }



}
