/*
 * Renders fee entries as RecyclerView rows inflated from item_price_service, each showing a label
 * and a two-decimal yuan price. The list passed to the constructor is stored without copying and
 * read on each count and bind. Later additions or removals therefore need a notify call from
 * whoever changed it.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.CalcPricePullDetBean;

import java.util.List;

public class PriceOtherServiceAdapter extends RecyclerView.Adapter<PriceOtherServiceAdapter.PriceServiceViewHolder> {
    private Context context;
    /**
     * One row per element, in list order; must not be null when RecyclerView first asks for the
     * item count.
     */
    private List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> pricelist;

    public PriceOtherServiceAdapter(Context context, List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> pricelist) {
        this.context = context;
        this.pricelist = pricelist;
    }

    @Override
    public PriceOtherServiceAdapter.PriceServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_price_service, viewGroup, false);
        return new PriceOtherServiceAdapter.PriceServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PriceOtherServiceAdapter.PriceServiceViewHolder priceOtherViewHolder, int i) {
        // Both checks pass for null or "", so only a name2 with text adds the suffix; "Base" with
        // "night" renders "Base(night)".
        if (pricelist.get(i).getName2() ==  null||  TextUtils.isEmpty(pricelist.get(i).getName2())){
            priceOtherViewHolder.tv_name.setText(pricelist.get(i).getName());
        }else{
            priceOtherViewHolder.tv_name.setText(pricelist.get(i).getName()+"("+pricelist.get(i).getName2()+")");
        }
        // %.2f rounds to two places, e.g. 8 as a double shows "￥8.00"; an integer-typed fee would
        // make String.format throw IllegalFormatConversionException.
        priceOtherViewHolder.tv_price.setText("￥"+ String.format("%.2f",pricelist.get(i).getFeeMoney()));
    }

    @Override
    public int getItemCount() {
        return pricelist.size();
    }

    class PriceServiceViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_price;

        public PriceServiceViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }

}
