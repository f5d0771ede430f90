/*
 * Shows the price breakdown of one moving order. onCreate reads seqId from the launching Intent
 * and creates MoveHourseOrderDetailPriceDetailModel with this activity as its view. It then
 * requests the detail, and getOrderHeadVo hands seqId back as the key. When onSuccess arrives, it
 * fills the total price, the distance, a base-fee list and an extra-fee list. onError does
 * nothing, so a failed load leaves the screen as laid out.
 */
package com.quanelio.hbb.user.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.adapter.PriceFoundationAdapter;
import com.quanelio.hbb.user.adapter.PriceOtherServiceAdapter;
import com.quanelio.hbb.user.app.BaseActivity;
import com.quanelio.hbb.user.bean.CalcPricePullDetBean;
import com.quanelio.hbb.user.bean.OrderPriceBean;
import com.quanelio.hbb.user.bean.OrderRouteBean;
import com.quanelio.hbb.user.order.model.MoveHourseOrderDetailPriceDetailModel;
import com.quanelio.hbb.user.order.view.MoveHourseOrderDetailPriceDetailView;

import java.util.List;

/**
 * 搬家费用明细
 */
public class MoveHourseOrderDetailPriceDetalActivity extends BaseActivity implements MoveHourseOrderDetailPriceDetailView {

    List<OrderRouteBean> address;
    List<OrderPriceBean> orderPriceBeanList;

    private TextView tvPrice;
    /**
     * Order key from the Intent extra seqId; it is null when the extra is absent and is passed
     * unchanged through getOrderHeadVo.
     */
    private String seqId;
    private RecyclerView rvOtherService;
    private TextView tv_title2, tv_distance;
    private RecyclerView rvStartMoney;

    private String serverType;
    private String carType;
    private String carTypeSeqId;

    @Override
    public int initLayout() {
        return R.layout.activity_eactivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view lookups below depend on the layout being set up by super.onCreate first.
        super.onCreate(savedInstanceState);
        setTitle("价格明细");
        tvPrice = findViewById(R.id.tv_price);
        tv_distance = findViewById(R.id.tv_distance);
        seqId = getIntent().getStringExtra("seqId");
        tv_title2 = findViewById(R.id.tv_title2);
        rvOtherService = findViewById(R.id.rv_other_service_money);
        rvStartMoney = findViewById(R.id.rv_start_money);
        MoveHourseOrderDetailPriceDetailModel priceDetailModel = new MoveHourseOrderDetailPriceDetailModel(this, this);
        // The request is made only after all views are found, so onSuccess can fill them.
        priceDetailModel.getMoveHourseOrderPriceDetail();
    }

    @Override
    public String getOrderHeadVo() {
        return seqId;
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Every update sits behind the null checks down to the base-fee list. If that list is null,
     * the price, distance and extra fees are not shown either, even when they are present.
     */
    @Override
    public void onSuccess(CalcPricePullDetBean bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                if (bean.getData().getMap() != null) {
                    if (bean.getData().getMap().get基础费用() != null) {
                        // The extra fees are typed with the same DTO as the base fees, so both
                        // adapters take the same element type.
                        List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> list = bean.getData().getMap().get额外费用();
                        rvOtherService.setLayoutManager(new LinearLayoutManager(this));
                        if (list != null) {
                            // The extra-fee title is only ever made visible here, never hidden, so
                            // it stays as the layout sets it when the list is empty.
                            if (list.size()>0){
                                tv_title2.setVisibility(View.VISIBLE);
                            }
                            PriceOtherServiceAdapter priceOtherServiceAdapter = new PriceOtherServiceAdapter(this, list);
                            rvOtherService.setAdapter(priceOtherServiceAdapter);
                        }
                        // %.2f always gives two decimals, so 58.5 shows as ￥58.50. The decimal
                        // separator follows the default locale because no Locale is passed.
                        tvPrice.setText("￥" + String.format("%.2f", bean.getData().getPayMoney()));
                        // The distance is formatted the same way, so 12.4 becomes 总里程12.40公里.
                        tv_distance.setText("总里程" + String.format("%.2f", bean.getData().getRouteKilometer()) + "公里");
                        // This is the same list the guard above found non-null, so the adapter
                        // gets a real list.
                        List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> list1 = bean.getData().getMap().get基础费用();
                        rvStartMoney.setLayoutManager(new LinearLayoutManager(this));
                        PriceFoundationAdapter priceFoundationAdapter = new PriceFoundationAdapter(this, list1);
                        rvStartMoney.setAdapter(priceFoundationAdapter);
                    }
                }
            }
        }
    }
}
