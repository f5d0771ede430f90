/*
 * Renders the order list as cards. The order's service type picks each card's layout. The card's
 * route stops are shown by a nested OrderChildAdapter. The order's status code picks a label and
 * decides whether the cancel and pay actions appear. A tap on the card goes to an optional
 * listener as the row position. Status and type are matched against fixed string codes, and any
 * code left unmatched leaves those views as the recycled holder last had them.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderListBean;

import java.util.List;

public class OrderSelectedAdapter extends RecyclerView.Adapter<OrderSelectedAdapter.OrderStateViewHolder> {
    private Context context;
    private List<OrderListBean.ListDTO> list;

    /**
     * Optional; it is read when a tap happens, so it can be set before or after rows are bound.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public OrderSelectedAdapter(Context context, List<OrderListBean.ListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OrderStateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selected_order_list, parent, false);
        return new OrderStateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderStateViewHolder holder, final int position) {
        // serverType is dereferenced with equals here and again below, so every order must carry a
        // non-null service type or binding throws.
        String serverType = list.get(position).getServerType();
        // Worker-hire orders show the worker address block instead of the route list, and every
        // other type does the reverse. Both branches set both views, so a recycled card never
        // keeps the previous order's layout.
        if (serverType.equals("HIRE_WORKER")) {
            holder.ll_worker_address.setVisibility(View.VISIBLE);
            holder.rv_order_child.setVisibility(View.GONE);
        } else {
            holder.ll_worker_address.setVisibility(View.GONE);
            holder.rv_order_child.setVisibility(View.VISIBLE);
        }

        // Passes touches on the nested list to the card itself, so tapping the route area still
        // reaches the card's click listener set below instead of being taken by the inner
        // RecyclerView.
        holder.rv_order_child.setOnTouchListener((v, event) -> holder.itemView.onTouchEvent(event));
        // A fresh layout manager and child adapter are made on every bind, so a recycled card
        // shows the routes of the order now at this position.
        holder.rv_order_child.setLayoutManager(new LinearLayoutManager(context));
        List<OrderListBean.ListDTO.OrderRouteListDTO> list_child = list.get(position).getOrderRouteList();
        OrderChildAdapter orderChildAdapter = new OrderChildAdapter(context, list_child);
        holder.rv_order_child.setAdapter(orderChildAdapter);
        // Shown as the yen sign followed by the total's string form, with no number formatting.
        holder.tv_pay_money.setText("￥" + list.get(position).getTotalMoney());
        holder.tv_creattime.setText(list.get(position).getCreateDate());

        String orderstate = list.get(position).getOrderStatus();
        // A null or empty status skips the whole chain and leaves the label and both action views
        // as they were.
        if (!TextUtils.isEmpty(orderstate)) {
            if (orderstate.equals("CANCEL_APPLY")) {
                holder.tv_orderstate.setText("取消申请");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            } else if (orderstate.equals("WAIT_REC")) {
                holder.tv_orderstate.setText("等待接单");
                holder.tv_cancle_order.setVisibility(View.VISIBLE);
                holder.tv_to_pay.setVisibility(View.GONE);
            } else if (orderstate.equals("DRIVER_REC")) {
                holder.tv_orderstate.setText("司机已接单");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            } else if (orderstate.equals("DRIVER_COME")) {
                holder.tv_orderstate.setText("司机已到达");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            } else if (orderstate.equals("DRIVER_WORKING")) {
                holder.tv_orderstate.setText("司机工作中");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            } else if (orderstate.equals("DRIVER_FINISH")) {
                holder.tv_orderstate.setText("司机完成工作");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            } else if (orderstate.equals("NOPAY")) {
                holder.tv_orderstate.setText("待支付");
                holder.tv_cancle_order.setVisibility(View.VISIBLE);
                holder.tv_to_pay.setVisibility(View.VISIBLE);
            } else if (orderstate.equals("NOPAY2")) {
                holder.tv_orderstate.setText("付尾款");
                holder.tv_cancle_order.setVisibility(View.VISIBLE);
                holder.tv_to_pay.setVisibility(View.VISIBLE);
            } else if (orderstate.equals("FINISH")) {
                holder.tv_orderstate.setText("已完成");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            } else if (orderstate.equals("EVALUATE")) {
                holder.tv_orderstate.setText("已评价");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            } else if (orderstate.equals("CANCEL")) {
                holder.tv_orderstate.setText("已取消");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            } else if (orderstate.equals("RETURN")) {
                holder.tv_orderstate.setText("退款");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }
        }

        // Unlike the layout choice above, this label has no fallback branch, so an unmatched type
        // keeps the recycled card's old label.
        if (serverType.equals("RENT_CAR")) {
            holder.tv_order_type.setText("大货车");
        } else if (serverType.equals("CHANGE_HOUSE")) {
            holder.tv_order_type.setText("搬家");
        } else if (serverType.equals("PULL_CARGO")) {
            holder.tv_order_type.setText("拉货");
        } else if (serverType.equals("HIRE_WORKER")) {
            holder.tv_order_type.setText("劳务工");
        }

        // The lambda captures the position passed to this bind, and the listener is looked up only
        // at tap time.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        // Set for every service type, even when the address block is hidden.
        holder.tv_worker_address.setText(list.get(position).getWorkerAddress());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class OrderStateViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pay_money, tv_creattime, tv_orderstate, tv_order_type, tv_cancle_order, tv_to_pay, tv_worker_address;
        LinearLayout ll_worker_address;
        RecyclerView rv_order_child;

        public OrderStateViewHolder(@NonNull View itemView) {
            super(itemView);
            rv_order_child = itemView.findViewById(R.id.rv_order_child);
            tv_pay_money = itemView.findViewById(R.id.tv_pay_money);
            tv_creattime = itemView.findViewById(R.id.tv_creattime);
            tv_orderstate = itemView.findViewById(R.id.tv_orderstate);
            tv_order_type = itemView.findViewById(R.id.tv_order_type);
            tv_cancle_order = itemView.findViewById(R.id.tv_cancle_order);
            tv_to_pay = itemView.findViewById(R.id.tv_to_pay);
            ll_worker_address = itemView.findViewById(R.id.ll_worker_address);
            tv_worker_address = itemView.findViewById(R.id.tv_worker_address);
        }
    }

    /**
     * Receives the position the tapped card was bound with.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
