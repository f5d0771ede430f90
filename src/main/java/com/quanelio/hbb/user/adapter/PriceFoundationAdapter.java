/*
 * Renders a list of fee entries in a RecyclerView, one row per entry, each row showing a label and
 * a yuan amount from the item_foundation_price layout. The adapter keeps the constructor's list
 * reference and reads it on every count and bind, so the caller owns the list and must notify the
 * adapter after changing it.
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

public class PriceFoundationAdapter extends RecyclerView.Adapter<PriceFoundationAdapter.PriceFoundationViewHolder> {
    private Context context;
    /**
     * Backing rows; getItemCount and onBindViewHolder index it directly, so it must be non-null
     * from construction on.
     */
    private List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> foundation;

    public PriceFoundationAdapter(Context context, List<CalcPricePullDetBean.DataDTO.MapDTO.基础费用DTO> foundation) {
        this.context = context;
        this.foundation = foundation;
    }

    @Override
    public PriceFoundationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row's layout params resolve against it, and attachToRoot is
        // false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_foundation_price, viewGroup, false);
        return new PriceFoundationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PriceFoundationViewHolder priceOtherViewHolder, int i) {
        // The bracketed suffix appears only when getName2 has text: name "A" with name2 "B" shows
        // "A(B)", while a null or "" name2 shows just "A".
        if (foundation.get(i).getName2() == null || TextUtils.isEmpty(foundation.get(i).getName2())){
            priceOtherViewHolder.tv_name.setText(foundation.get(i).getName());
        }else {
            priceOtherViewHolder.tv_name.setText(foundation.get(i).getName()+"("+foundation.get(i).getName2()+")");
        }
        // Two-decimal yuan text, e.g. 12.5 becomes "￥12.50"; %.2f requires getFeeMoney to yield a
        // floating-point or BigDecimal value, or String.format throws.
        priceOtherViewHolder.tv_price.setText("￥"+ String.format("%.2f",foundation.get(i).getFeeMoney()));
    }

    @Override
    public int getItemCount() {
        return foundation.size();
    }

    class PriceFoundationViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_price;


        public PriceFoundationViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
