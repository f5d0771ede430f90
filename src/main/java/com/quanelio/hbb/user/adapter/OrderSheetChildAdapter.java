/*
 * Lists the route stops of one order sheet, and each row shows two address lines and a marker
 * image. The first stop gets a different marker from all later stops. The list is fixed at
 * construction, and there is no setter, so new data needs a new adapter instance.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderSheetBean;

import java.util.List;

public class OrderSheetChildAdapter extends RecyclerView.Adapter<OrderSheetChildAdapter.OrderChildViewHolder> {

    private Context context;
    private List<OrderSheetBean.DataDTO.OrderRouteListDTO> list;

    public OrderSheetChildAdapter(Context context, List<OrderSheetBean.DataDTO.OrderRouteListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_child, parent, false);
        return new OrderChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderChildViewHolder holder, int position) {
        // Both address lines come from the same stop entry at this position.
        holder.tv_order_child_address.setText(list.get(position).getAddress1());
        holder.tv_order_child_address1.setText(list.get(position).getAddress2());
        // Both branches set the image, so a recycled row never keeps the wrong marker. With three
        // stops, position 0 gets icon_circle and positions 1 and 2 get icon_circle_orange.
        if (position == 0) {
            holder.view_order_child_state.setImageResource(R.mipmap.icon_circle);
        } else {
            holder.view_order_child_state.setImageResource(R.mipmap.icon_circle_orange);
        }
    }

    @Override
    public int getItemCount() {
        // No null guard here, so the list passed to the constructor must be non-null.
        return list.size();
    }


    class OrderChildViewHolder extends RecyclerView.ViewHolder {
        ImageView view_order_child_state;
        TextView tv_order_child_address, tv_order_child_address1;

        public OrderChildViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_order_child_address = itemView.findViewById(R.id.tv_order_child_address);
            tv_order_child_address1 = itemView.findViewById(R.id.tv_order_child_address1);
            view_order_child_state = itemView.findViewById(R.id.view_order_child_state);
        }
    }
}
