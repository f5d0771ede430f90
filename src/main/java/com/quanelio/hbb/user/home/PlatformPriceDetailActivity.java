/*
 * Shows a price breakdown by posting the JSON string received in the "json" extra to
 * calcHireWorkerDet. On success it displays the pay amount to two decimals and fills a list from
 * the get基础费用 entries of the response map. The request starts once, from onCreate, after the views
 * are found, because the success callback writes into tvPrice and rvStartMoney. On failure nothing
 * on screen changes.
 */
package com.quanelio.hbb.user.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.PriceFoundationAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CalcPricePullDetBean;
import com.quanelio.hbb.user.http.BaseObserver;
import com.quanelio.hbb.user.http.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

//平台服务费 明细
public class PlatformPriceDetailActivity extends BaseActivity {

    private String json;
    private TextView tvPrice;
    private RecyclerView rvStartMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("价格明细");
        json = getIntent().getStringExtra("json");
        tvPrice = findViewById(R.id.tv_price);
        rvStartMoney = findViewById(R.id.rv_start_money);
        getData();
    }

    private void getData() {
        // The json extra is sent unchanged as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitUtils.getInstance(PlatformPriceDetailActivity.this)
                .calcHireWorkerDet(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CalcPricePullDetBean>() {
                    @Override
                    public void onSuccess(CalcPricePullDetBean transferdetBean) {
                        // Two-decimal amount with a ￥ prefix, e.g. a payMoney of 12.5 shows as
                        // ￥12.50.
                        tvPrice.setText("￥" + String.format("%.2f", transferdetBean.getData().getPayMoney()));
                        // The adapter and its layout manager are set only when get基础费用 is
                        // non-null; otherwise the RecyclerView stays empty.
                        if (transferdetBean.getData().getMap().get基础费用() != null) {
                            List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> chargeList = transferdetBean.getData().getMap().get基础费用();
                            rvStartMoney.setLayoutManager(new LinearLayoutManager(PlatformPriceDetailActivity.this));
                            PriceFoundationAdapter priceFoundationAdapter = new PriceFoundationAdapter(PlatformPriceDetailActivity.this, chargeList);
                            rvStartMoney.setAdapter(priceFoundationAdapter);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {

                    }
                });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_platform_price_detail;
    }
}
