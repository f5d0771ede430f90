/*
 * Shows each large-item entry of an order sheet as two text lines: its category type, and its item
 * name joined to its quantity as "name*count".
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderSheetBean;

import java.util.List;

public class OtherServiceAdapter extends RecyclerView.Adapter<OtherServiceAdapter.OtherViewHolder> {
    private Context context;
    /**
     * Held as passed in; the adapter has no setter and never notifies, so the caller owns updates
     * to this list.
     */
    private List<OrderSheetBean.DataDTO.OrderLargeListDTO> servicelist;

    public OtherServiceAdapter(Context context, List<OrderSheetBean.DataDTO.OrderLargeListDTO> servicelist){
        this.context = context;
        this.servicelist = servicelist;
    }

    @Override
    public OtherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_other_service, parent, false);
        return new OtherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OtherViewHolder holder, int position) {
        holder.tv_service1.setText(servicelist.get(position).getCatType());
        // getQty().intValue() drops any fraction, e.g. item "A" with quantity 2.0 shows "A*2", and
        // 2.7 also shows "A*2".
        holder.tv_service2.setText(servicelist.get(position).getCatItem()+"*"+servicelist.get(position).getQty().intValue());
    }

    @Override
    public int getItemCount() {
        return servicelist.size();
    }

    class OtherViewHolder extends RecyclerView.ViewHolder{
        TextView tv_service1,tv_service2;

        public OtherViewHolder(View view){
            super(view);
            tv_service1 = view.findViewById(R.id.tv_service1);
            tv_service2 = view.findViewById(R.id.tv_service2);
        }
    }
}
