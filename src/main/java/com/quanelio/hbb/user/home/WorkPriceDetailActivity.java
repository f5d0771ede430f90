/*
 * Shows the price breakdown of one order: onCreate reads the order extras and the saved city, then
 * asks a PriceDetailModel, built with this activity as its view, for the detail. The result comes
 * back through the PriceDetailView callbacks, where onSuccess fills in the total and the list of
 * base fee rows, and getOrderHeadVo hands out the json extra.
 */
package com.quanelio.hbb.user.home;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.PriceFoundationAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CalcPricePullDetBean;
import com.quanelio.hbb.user.home.model.PriceDetailModel;
import com.quanelio.hbb.user.home.view.PriceDetailView;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.List;

// 价格明细
public class WorkPriceDetailActivity extends BaseActivity implements PriceDetailView {

    TextView tv_money;
    RecyclerView recyclerView;
    private String json;
    private String seqId;
    private String sheetId;
    private String serverType;
    private String city;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("价格明细");
        PriceDetailModel priceDetailModel = new PriceDetailModel(this, this);
        tv_money = findViewById(R.id.tv_money);
        recyclerView = findViewById(R.id.recycler);
        SharedPreferences sp = getSharedPreferences(Constant.SP_FILE_NAME,MODE_PRIVATE);
        city = sp.getString("city","");
        seqId = getIntent().getStringExtra("seqId");
        sheetId = getIntent().getStringExtra("sheetId");
        serverType = getIntent().getStringExtra("serverType");
        // The json extra is stored before the request below, so getOrderHeadVo already returns it
        // if the model reads it during getPriceDetail.
        json = getIntent().getStringExtra("json");
        priceDetailModel.getPriceDetail();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_work_price_detail;
    }

    @Override
    public String getOrderHeadVo() {
        return json;
    }

    @Override
    public void onSuccess(CalcPricePullDetBean bean) {
        if(bean.getCode() == 200){
            if(bean!=null&&bean.getData()!=null){
                // Rounds the total to two decimals, e.g. 12.5 shows as 12.50.
                tv_money.setText(String.format("%.2f", bean.getData().getPayMoney()));
                // Only the 基础费用 list of the map is shown, one row per entry through
                // PriceFoundationAdapter.
                List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> list = bean.getData().getMap().get基础费用();
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                PriceFoundationAdapter priceFoundationAdapter = new PriceFoundationAdapter(this,list);
                recyclerView.setAdapter(priceFoundationAdapter);
            }
        }else {
            // Any code other than 200 shows the server message instead of the breakdown.
            ToastUtils.showToast(this,bean.getMsg());
        }

    }

    /**
     * Errors are ignored, so a failed request leaves the screen as laid out.
     */
    @Override
    public void onError(Throwable error) {

    }
}
