/*
 * Draws the route stops of one order in a nested list, each stop as two address lines with a
 * marker icon. The first stop gets the plain circle icon and every later stop gets the orange one.
 * It has no click handling of its own. In OrderFinishStateAdapter, touches on this nested list are
 * passed to the enclosing order row.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderListBean;

import java.util.List;

public class OrderChildAdapter extends RecyclerView.Adapter<OrderChildAdapter.OrderChildViewHolder> {
    private Context context;
    private List<OrderListBean.ListDTO.OrderRouteListDTO> list;
    public OrderChildAdapter(Context context, List<OrderListBean.ListDTO.OrderRouteListDTO> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public OrderChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_order_child,parent,false);
        return new OrderChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderChildViewHolder holder, int position) {
        holder.tv_order_child_address.setText(list.get(position).getAddress1());
        holder.tv_order_child_address1.setText(list.get(position).getAddress2());
        // Only index 0 counts as the start, so a route of three stops shows circle, orange,
        // orange. The icon is set in both branches so a recycled holder never keeps the icon of
        // its previous row.
        if (position==0){
            holder.view_order_child_state.setImageResource(R.mipmap.icon_circle);
        }else{
            holder.view_order_child_state.setImageResource(R.mipmap.icon_circle_orange);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class OrderChildViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_child_address,tv_order_child_address1;
        ImageView view_order_child_state;

        public OrderChildViewHolder(View itemView) {
            super(itemView);
            tv_order_child_address=itemView.findViewById(R.id.tv_order_child_address);
            tv_order_child_address1=itemView.findViewById(R.id.tv_order_child_address1);
            view_order_child_state=itemView.findViewById(R.id.view_order_child_state);
        }
    }
}
