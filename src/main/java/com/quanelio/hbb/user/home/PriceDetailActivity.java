/*
 * Shows the price breakdown for an order. The order is taken either as a ready JSON extra or
 * rebuilt from separate intent extras, route and price lists included. PriceDetailModel is given
 * this activity as its view, and getOrderHeadVo returns the request body. onSuccess fills the
 * total, the mileage and two fee lists; onError shows a toast.
 */
package com.quanelio.hbb.user.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanelio.hbb.user.Constans.Constant;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.PriceFoundationAdapter;
import com.quanelio.hbb.user.adapter.PriceOtherServiceAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CalcPricePullDetBean;
import com.quanelio.hbb.user.bean.OrderPriceBean;
import com.quanelio.hbb.user.bean.OrderRouteBean;
import com.quanelio.hbb.user.bean.PriceDetailBean;
import com.quanelio.hbb.user.home.model.PriceDetailModel;
import com.quanelio.hbb.user.home.view.PriceDetailView;

import java.util.List;

public class PriceDetailActivity  extends BaseActivity implements PriceDetailView {

    private String carType;
    private String carTypeSeqId;
    private String city;
    List<OrderRouteBean> address;
    List<OrderPriceBean> orderPriceBeanList;
    private RecyclerView rvOtherService;
    private TextView tvPrice;
    private RecyclerView rvStartMoney;
    private TextView tvStartPrice;
    private String serverType;
    private String json;
    private String distance;
    private TextView tv_distance;
    private String carModel;
    private TextView tv_title2;
    private String mRoutekilometer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("价格明细");
        // The activity is passed both as the context and as the PriceDetailView whose onSuccess
        // and onError take the result.
        PriceDetailModel priceDetailModel = new PriceDetailModel(this, this);
        tvPrice=findViewById(R.id.tv_price);
        tv_distance=findViewById(R.id.tv_distance);
        tv_title2=findViewById(R.id.tv_title2);
        Intent intent=getIntent();
        carType=intent.getStringExtra("carType");
        carTypeSeqId=intent.getStringExtra("carTypeSeqId");
        serverType=intent.getStringExtra("serverType");
        distance = intent.getStringExtra("distance");
        carModel = intent.getStringExtra("carModel");
        // The route and price lists arrive as JSON strings and are parsed back into lists with
        // Gson.
        String addresslist = intent.getStringExtra("addresslist");
        String orderPircelist = intent.getStringExtra("orderPircelist");
        mRoutekilometer = intent.getStringExtra("routeKilometer");
        SharedPreferences sp = getSharedPreferences(Constant.SP_FILE_NAME, MODE_PRIVATE);
        city=sp.getString("city", "");
        json = getIntent().getStringExtra("json");
        // An empty or missing string leaves address null; the same holds for orderPriceBeanList
        // below.
        if (!TextUtils.isEmpty(addresslist)) {
            address= new Gson().fromJson(addresslist,new TypeToken<List<OrderRouteBean>>(){}.getType());
        }
        if (!TextUtils.isEmpty(orderPircelist)) {
            orderPriceBeanList= new Gson().fromJson(orderPircelist,new TypeToken<List<OrderPriceBean>>(){}.getType());
        }
        // onSuccess uses rvOtherService and rvStartMoney, so they have to be found before a result
        // comes back.
        priceDetailModel.getPriceDetail();
        rvOtherService=findViewById(R.id.rv_other_service_money);
        rvStartMoney=findViewById(R.id.rv_start_money);

    }

    @Override
    public int initLayout() {
        return R.layout.activity_price_detail;
    }

    /**
     * A non-empty "json" extra is returned unchanged. Otherwise an order is built from the extras,
     * with fixed defaults for the remaining fields, and serialised with Gson.
     */
    @Override
    public String getOrderHeadVo() {
        if (TextUtils.isEmpty(json)){
            PriceDetailBean priceDetailBean = new PriceDetailBean();
            priceDetailBean.setCarType(carType);
            priceDetailBean.setCarTypeSeqId(carTypeSeqId);
            priceDetailBean.setMobileProtected(true);
            priceDetailBean.setNeedTransfer(true);
            priceDetailBean.setOrderDate("");
            priceDetailBean.setOrderType("APPOINTMENT");
            priceDetailBean.setOwnerCity(city);
            priceDetailBean.setReceiverMobileNo("");
            priceDetailBean.setReceiverName("");
            priceDetailBean.setServerType(serverType);
            priceDetailBean.setTotalMoney(0);
            priceDetailBean.setCouponMoney("");
            priceDetailBean.setCouponName("");
            priceDetailBean.setCouponSeqId("");
            priceDetailBean.setOrderDescribe("");
            priceDetailBean.setCarModel(carModel);
            // Text such as "12.5" becomes 12.5 and an empty value becomes 0; text that isn't a
            // number makes Double.parseDouble throw.
            if (!TextUtils.isEmpty(mRoutekilometer)){
                priceDetailBean.setRouteKilometer(Double.parseDouble(mRoutekilometer));
            }else {
                priceDetailBean.setRouteKilometer(0d);
            }

            priceDetailBean.setOrderPriceList(orderPriceBeanList);
            priceDetailBean.setOrderRouteList(address);
            String orderHeadVo=new Gson().toJson(priceDetailBean);

            return orderHeadVo;
        }else {
            return json;
        }
    }

    @Override
    public void onSuccess(CalcPricePullDetBean data) {
        // Nothing is shown unless the base-fee list is present; the extra-fee list is optional.
        if (data!=null&&data.getData()!=null&&data.getData().getMap()!=null&&data.getData().getMap().get基础费用()!=null){
            List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> otherPriceList = data.getData().getMap().get额外费用();
            rvOtherService.setLayoutManager(new LinearLayoutManager(this));
            // The second section title is made visible only when there are extra fees to list.
            if (otherPriceList!=null&&otherPriceList.size()>0){
                tv_title2.setVisibility(View.VISIBLE);
                PriceOtherServiceAdapter otherServiceAdapter=new PriceOtherServiceAdapter(this,otherPriceList);
                rvOtherService.setAdapter(otherServiceAdapter);
            }
            // The pay amount is shown with two decimals, so 12.5 becomes "￥12.50".
            tvPrice.setText("￥"+ String.format("%.2f",data.getData().getPayMoney()));
            // A distance extra takes priority; for example, "3.456" is shown as "总里程3.46公里", and
            // otherwise the server's route kilometres are shown.
            if (distance!=null&&!TextUtils.isEmpty(distance)){
                tv_distance.setText("总里程"+ String.format("%.2f",Double.valueOf(distance))+"公里");
            }else {
                tv_distance.setText("总里程"+ String.format("%.2f",data.getData().getRouteKilometer())+"公里");
            }
            List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> priceList = data.getData().getMap().get基础费用();
            rvStartMoney.setLayoutManager(new LinearLayoutManager(this));
            PriceFoundationAdapter otherServiceAdapter=new PriceFoundationAdapter(this,priceList);
            rvStartMoney.setAdapter(otherServiceAdapter);
        }

    }

    /**
     * Any failure shows only a short toast; the view keeps its empty layout.
     */
    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, "获取价格明细失败", Toast.LENGTH_SHORT).show();
    }
}
