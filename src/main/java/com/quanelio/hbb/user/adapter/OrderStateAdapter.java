/*
 * Binds each order in a list to a card showing its total amount, creation date, status label,
 * service type label, and either a nested list of route stops or a worker address. The stops list
 * is built with OrderChildAdapter. The order status decides which of the cancel and pay buttons
 * show, and which screen a tap on the card opens, with which extras. Taps on the cancel and pay
 * buttons pass the bound position to listeners registered through OnCancleClick and onPayClick.
 * Those listeners must be registered before either button can be tapped.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.order.OrderDetailActivity;
import com.quanelio.hbb.user.order.OrderReceivedActivity;
import com.quanelio.hbb.user.order.ReceivingOrdersActivity;

import java.util.List;

/**
 * The list is kept as the reference passed in and has no setter, so edits the caller makes to that
 * same list show up once RecyclerView rebinds or is notified.
 */
public class OrderStateAdapter extends RecyclerView.Adapter<OrderStateAdapter.OrderStateViewHolder> {
    private Context context;
    private List<OrderListBean.ListDTO> list;

    public OrderStateAdapter(Context context, List<OrderListBean.ListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public OrderStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
        return new OrderStateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderStateViewHolder holder, int position) {
        // Both branches set both views because holders are recycled; without the else, a reused
        // card would keep the previous order's visibility.
        if (list.get(position).getServerType().equals("HIRE_WORKER")){
            holder.ll_worker_address.setVisibility(View.VISIBLE);
            holder.rv_order_child.setVisibility(View.GONE);
        }else {
            holder.ll_worker_address.setVisibility(View.GONE);
            holder.rv_order_child.setVisibility(View.VISIBLE);
        }
        // Touches on the nested stops list are handed to the card's itemView, so a tap on a stop
        // still reaches the card's click handler set below. Returning the card's result tells the
        // nested list whether the event was consumed.
        holder.rv_order_child.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        // A new layout manager and OrderChildAdapter are built on every bind from this order's own
        // route list, so a recycled card never shows another order's stops.
        holder.rv_order_child.setLayoutManager(new LinearLayoutManager(context));
        List<OrderListBean.ListDTO.OrderRouteListDTO> orderRouteList = list.get(position).getOrderRouteList();
       OrderChildAdapter orderChildAdapter = new OrderChildAdapter(context, orderRouteList);
       holder.rv_order_child.setAdapter(orderChildAdapter);
       // The total is payMoney plus tipMoney with two decimals, e.g. 120.5 + 10 shows "￥130.50".
       // String.format uses the default locale, so the decimal separator follows it.
       holder.tv_pay_money.setText("￥"+String.format("%.2f",list.get(position).getPayMoney()+list.get(position).getTipMoney()));
        holder.tv_creattime.setText(list.get(position).getOrderDate());
        // Declared final so the card's click listener can read it. A null or empty status skips
        // the whole chain below, so no label or button visibility is set in that bind.
        final String orderStatus = list.get(position).getOrderStatus();
        if (!TextUtils.isEmpty(orderStatus)){
            // Every matched status sets the label and both buttons' visibility so recycled cards
            // don't keep stale buttons. WAIT_REC shows only cancel; NOPAY and NOPAY2 show cancel
            // and pay; all other matched statuses hide both.
            if (orderStatus.equals("CANCEL_APPLY")){
                holder.tv_orderstate.setText("取消申请");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }else if (orderStatus.equals("WAIT_REC")){
                holder.tv_orderstate.setText("等待接单");
                holder.tv_cancle_order.setVisibility(View.VISIBLE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }else if (orderStatus.equals("DRIVER_REC")){
                holder.tv_orderstate.setText("司机已接单");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }else if (orderStatus.equals("DRIVER_COME")){
                holder.tv_orderstate.setText("司机已到达");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }else if (orderStatus.equals("DRIVER_WORKING")){
                holder.tv_orderstate.setText("司机工作中");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }else if (orderStatus.equals("DRIVER_FINISH")){
                holder.tv_orderstate.setText("司机完成工作");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }else if (orderStatus.equals("NOPAY")){
                holder.tv_orderstate.setText("待支付");
                holder.tv_cancle_order.setVisibility(View.VISIBLE);
                holder.tv_to_pay.setVisibility(View.VISIBLE);
            }else if (orderStatus.equals("NOPAY2")){
                holder.tv_orderstate.setText("付尾款");
                holder.tv_cancle_order.setVisibility(View.VISIBLE);
                holder.tv_to_pay.setVisibility(View.VISIBLE);
                // For NOPAY2 the amount set above is overwritten with payMoney2 plus tip. It uses
                // the same %.2f formatting.
                holder.tv_pay_money.setText("￥"+String.format("%.2f",list.get(position).getPayMoney2()+list.get(position).getTipMoney()));
            }else if (orderStatus.equals("FINISH")){
                holder.tv_orderstate.setText("已完成");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }else if (orderStatus.equals("EVALUATE")){
                holder.tv_orderstate.setText("已评价");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }else if (orderStatus.equals("CANCEL")){
                holder.tv_orderstate.setText("已取消");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }else if (orderStatus.equals("RETURN")){
                holder.tv_orderstate.setText("退款");
                holder.tv_cancle_order.setVisibility(View.GONE);
                holder.tv_to_pay.setVisibility(View.GONE);
            }
        }

        // Four server types get a label; any other value leaves tv_order_type with whatever text
        // it already had.
        String serverType = list.get(position).getServerType();
        if (serverType.equals("RENT_CAR")){
            holder.tv_order_type.setText("大货车");
        }else if (serverType.equals("CHANGE_HOUSE")){
            holder.tv_order_type.setText("搬家");
        }else if (serverType.equals("PULL_CARGO")){
            holder.tv_order_type.setText("拉货");
        }else if (serverType.equals("HIRE_WORKER")){
            holder.tv_order_type.setText("劳务工");
        }
        //进入订单详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Card taps are routed by status. CANCEL, FINISH, CANCEL_APPLY, NOPAY, DRIVER_FINISH
            // and NOPAY2 open OrderDetailActivity with seqId. WAIT_REC opens
            // ReceivingOrdersActivity, and DRIVER_REC, DRIVER_COME and DRIVER_WORKING open
            // OrderReceivedActivity. EVALUATE and RETURN fall through every branch, so tapping
            // them does nothing.
            @Override
            public void onClick(View v) {
                if (orderStatus.equals("CANCEL")||orderStatus.equals("FINISH")||orderStatus.equals("CANCEL_APPLY")){
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("seqId",list.get(position).getSeqId());
                    context.startActivity(intent);
                }else if (orderStatus.equals("WAIT_REC")){
                    Intent intent = new Intent(context, ReceivingOrdersActivity.class);
                    // This screen reads the order id under "orderSeqId" and the server type under
                    // "serveType", unlike the "seqId" key the other screens use.
                    intent.putExtra("orderSeqId",list.get(position).getSeqId());
                    intent.putExtra("sheetId",list.get(position).getSheetId());
                    intent.putExtra("carType",list.get(position).getCarType());
                    intent.putExtra("serveType",list.get(position).getServerType());
                    context.startActivity(intent);
                }else if (orderStatus.equals("NOPAY")||orderStatus.equals("DRIVER_FINISH")||orderStatus.equals("NOPAY2")){
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("seqId",list.get(position).getSeqId());
                    context.startActivity(intent);
                }else if (orderStatus.equals("DRIVER_REC")){
                    Intent intent = new Intent(context, OrderReceivedActivity.class);
                    intent.putExtra("seqId",list.get(position).getSeqId());
                    intent.putExtra("sheetId",list.get(position).getSheetId());
                    // Coordinates default to 0.0 when the order has no stops; otherwise the first
                    // stop's coordinates are sent.
                    Double latitude = 0.0;
                    Double longitude = 0.0;
                    if (list.get(position).getOrderRouteList().size() > 0){
                        latitude = list.get(position).getOrderRouteList().get(0).getLatitude();
                        longitude = list.get(position).getOrderRouteList().get(0).getLongitude();
                    }
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longitude",longitude);
                    context.startActivity(intent);
                }else if (orderStatus.equals("DRIVER_COME")||(orderStatus.equalsIgnoreCase("DRIVER_WORKING"))){
                    Intent intent = new Intent(context, OrderReceivedActivity.class);
                    intent.putExtra("seqId",list.get(position).getSeqId());
                    intent.putExtra("sheetId",list.get(position).getSheetId());
                    Double latitude = 0.0;
                    Double longitude = 0.0;
                    // With exactly two stops, the second stop's coordinates are sent. Otherwise,
                    // if there is any stop, the first stop's are.
                    if (list.get(position).getOrderRouteList().size() == 2){
                        latitude = list.get(position).getOrderRouteList().get(1).getLatitude();
                        longitude = list.get(position).getOrderRouteList().get(1).getLongitude();
                    }else if (list.get(position).getOrderRouteList().size() > 0){
                        latitude = list.get(position).getOrderRouteList().get(0).getLatitude();
                        longitude = list.get(position).getOrderRouteList().get(0).getLongitude();
                    }
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longitude",longitude);
                    context.startActivity(intent);
                }
            }
        });

        // Set on every bind, even for orders whose address row is hidden.
        holder.tv_worker_address.setText(list.get(position).getWorkerAddress());

        // The position captured at bind time is passed on, so the caller must look the order up in
        // the same list. OnCancleClick must have been called first, because the listener is
        // invoked without a check.
        holder.tv_cancle_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onCancleClickListener.onCancleClick(position);
            }
        });

        // Same contract as the cancel button: the bound position goes to the listener set through
        // onPayClick, which must already be registered.
        holder.tv_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onPayClickListener.onPayClick(position);
            }
        });
    }

    public OnPayClickListener onPayClickListener;

    /**
     * Despite its name, this only stores the pay listener; it fires nothing.
     */
    public void onPayClick(OnPayClickListener onPayClickListener){
        this.onPayClickListener = onPayClickListener;
    }

    public interface OnPayClickListener{
        void onPayClick(int pos);
    }

    public OnCancleClickListener onCancleClickListener;

    /**
     * Stores the cancel listener used by tv_cancle_order; it fires nothing itself.
     */
    public void OnCancleClick(OnCancleClickListener onCancleClickListener){
        this.onCancleClickListener = onCancleClickListener;
    }

    public interface OnCancleClickListener{
        void onCancleClick(int pos);
    }

    @Override
    public int getItemCount() {
        // Row count is the list's current size, read on each call.
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values.
     */
    class OrderStateViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv_order_child;
        TextView tv_pay_money,tv_creattime,tv_orderstate,tv_order_type,tv_cancle_order,tv_to_pay;
        LinearLayout ll_worker_address;
        TextView tv_worker_address;
        public OrderStateViewHolder(View view){
            super(view);
            rv_order_child=view.findViewById(R.id.rv_order_child);
            tv_pay_money=view.findViewById(R.id.tv_pay_money);
            tv_creattime=view.findViewById(R.id.tv_creattime);
            tv_orderstate=view.findViewById(R.id.tv_orderstate);
            tv_order_type=view.findViewById(R.id.tv_order_type);
            tv_cancle_order=view.findViewById(R.id.tv_cancle_order);
            tv_to_pay=view.findViewById(R.id.tv_to_pay);
            ll_worker_address=view.findViewById(R.id.ll_worker_address);
            tv_worker_address=view.findViewById(R.id.tv_worker_address);
        }
    }
}
