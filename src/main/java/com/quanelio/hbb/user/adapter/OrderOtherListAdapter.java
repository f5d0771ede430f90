/*
 * Displays each extra entry of an order sheet as a row showing its property name and its remarks.
 * The list may start as null and be filled later through setList, which swaps the reference and
 * rebinds every row. While the list is null, getItemCount reports zero, so the RecyclerView never
 * asks for a row to be bound before a list exists.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderSheetBean;

import java.util.List;

public class OrderOtherListAdapter extends RecyclerView.Adapter<OrderOtherListAdapter.OtherListViewHolder> {

    private Context context;
    private List<OrderSheetBean.DataDTO.OrderOtherListDTO> list;

    public OrderOtherListAdapter(Context context, List<OrderSheetBean.DataDTO.OrderOtherListDTO> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the caller's list object rather than copying its items, then forces a full rebind
     * because no finer change information is available here.
     */
    public void setList(List<OrderSheetBean.DataDTO.OrderOtherListDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OtherListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_other_list, parent, false);
        return new OtherListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OtherListViewHolder holder, int position) {
        // The name and the remark are read from the same entry at this position, so the two text
        // views always describe one item.
        holder.tv_name.setText(list.get(position).getPropName());
        holder.tv_remark.setText(list.get(position).getRemarks());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which lets the constructor receive null safely.
        return list == null ? 0 : list.size();
    }

    class OtherListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once when the row is inflated, then reused on every later bind of this
         * recycled holder.
         */
        TextView tv_name, tv_remark;

        public OtherListViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }
    }
}
