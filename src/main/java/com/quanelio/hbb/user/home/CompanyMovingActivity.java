/*
 * Lists companies for the user's saved city in a RecyclerView, or shows a no-data text instead.
 * The city is read from shared preferences. ConpanyModel is started with this activity as its
 * CompanyView, which supplies the city, page 1 and page size 99. The result is appended to the
 * list the adapter was built with, and one of the two views is shown.
 */
package com.quanelio.hbb.user.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.CompanyAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CustEnterpriseApplyBean;
import com.quanelio.hbb.user.home.model.ConpanyModel;
import com.quanelio.hbb.user.home.view.CompanyView;

import java.util.ArrayList;
import java.util.List;

public class CompanyMovingActivity extends BaseActivity implements CompanyView {


    /**
     * Built before the adapter and handed to it, so onSuccess can add rows by filling this same
     * list.
     */
    List<CustEnterpriseApplyBean.ListDTO> datalist = new ArrayList<>();
    private CompanyAdapter adapter;
    private String city;
    private RecyclerView rvCompany;
    private TextView tvNodata;

    @Override
    public int initLayout() {
        return R.layout.activity_company_moving;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("放心企业优选");
        rvCompany = findViewById(R.id.rv_company);
        tvNodata = findViewById(R.id.tv_nodata);
        SharedPreferences preferences = getSharedPreferences(Constant.SP_FILE_NAME, Context.MODE_PRIVATE);
        // An empty string is used when no city has been saved yet.
        city = preferences.getString("city", "");
        ConpanyModel conpanyModel = new ConpanyModel(this, this);
        conpanyModel.getCompanyList();
        rvCompany.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CompanyAdapter(this, datalist);
        rvCompany.setAdapter(adapter);

    }


    @Override
    public void onError(Throwable e) {
        // Any failure hides the list and shows the no-data text.
        rvCompany.setVisibility(View.GONE);
        tvNodata.setVisibility(View.VISIBLE);
    }

    @Override
    public String getOwnerCity() {
        return city;
    }

    @Override
    public void onSuccess(CustEnterpriseApplyBean data) {

        // A null result changes neither the list nor the visibility of the views.
        if (data != null) {
            if (data.getList().size() > 0) {
                rvCompany.setVisibility(View.VISIBLE);
                tvNodata.setVisibility(View.GONE);
            } else {
                rvCompany.setVisibility(View.GONE);
                tvNodata.setVisibility(View.VISIBLE);
            }
            List<CustEnterpriseApplyBean.ListDTO> list = data.getList();
            // Rows are appended, not replaced. A second onSuccess would add its rows after the
            // first batch.
            datalist.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A single request for page "1" of up to "99" entries, with no further paging.
     */
    @Override
    public String getPageno() {
        return "1";
    }

    @Override
    public String getPagesize() {
        return "99";
    }
}
