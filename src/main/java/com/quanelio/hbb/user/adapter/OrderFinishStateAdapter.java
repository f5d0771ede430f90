/*
 * Builds the rows of an order list. Each row shows the order type, status label, creation time and
 * amount paid, plus either a worker address or a nested list of route stops. A tap on the row
 * opens a different screen depending on the order status. Status and server type codes from
 * OrderListBean.ListDTO are turned into labels through if-else chains. Two more buttons per row,
 * tv_sqfp and tv_ljpj, report taps by position to listeners that the caller must set first.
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

public class OrderFinishStateAdapter extends RecyclerView.Adapter<OrderFinishStateAdapter.OrderStateViewHolder> {
    private Context context;
    private List<OrderListBean.ListDTO> list;
    public OrderFinishStateAdapter(Context context, List<OrderListBean.ListDTO> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public OrderStateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_finish_list, parent, false);
        return new OrderStateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderStateViewHolder holder, final int position) {
        // getServerType must be non-null here. HIRE_WORKER orders show a worker address instead of
        // route stops. Every other type hides the address line and shows the nested route list.
        if (list.get(position).getServerType().equals("HIRE_WORKER")) {
            holder.ll_worker_address.setVisibility(View.VISIBLE);
            holder.rv_order_child.setVisibility(View.GONE);
        }else{
            holder.ll_worker_address.setVisibility(View.GONE);
            holder.rv_order_child.setVisibility(View.VISIBLE);
        }
        // Passes touches on the nested list to the outer row's own onTouchEvent and returns its
        // result. Touching the route stops therefore acts like touching the order row, including
        // its press and click handling.
        holder.rv_order_child.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        // A new layout manager and OrderChildAdapter are made on every bind, so the recycled
        // nested list shows the route of the order now bound and not the one it held before.
        holder.rv_order_child.setLayoutManager(new LinearLayoutManager(context));
        List<OrderListBean.ListDTO.OrderRouteListDTO> orderRouteList = list.get(position).getOrderRouteList();
        OrderChildAdapter adapter = new OrderChildAdapter(context,orderRouteList);
        holder.rv_order_child.setAdapter(adapter);

        // Total and tip are added as numbers before formatting. Example: total 120.5 and tip 5.5
        // give "￥126.0"; total 100 and tip 5 give "￥105.0".
        holder.tv_pay_money.setText("￥"+(list.get(position).getTotalMoney().doubleValue()+list.get(position).getTipMoney().doubleValue()));
        holder.tv_creattime.setText(list.get(position).getCreateDate());
        final String orderStatus = list.get(position).getOrderStatus();
        // A null or empty status, or one not listed below, sets no text, so a recycled row keeps
        // the label of the order it showed before.
        if (!TextUtils.isEmpty(orderStatus)) {
            if (orderStatus.equals("CANCEL_APPLY")) {
                holder.tv_orderstate.setText("取消申请");
            } else if (orderStatus.equals("WAIT_REC")) {
                holder.tv_orderstate.setText("等待接单");
            } else if (orderStatus.equals("DRIVER_REC")) {
                holder.tv_orderstate.setText("司机已接单");
            } else if (orderStatus.equals("DRIVER_COME")) {
                holder.tv_orderstate.setText("司机已到达");
            } else if (orderStatus.equals("DRIVER_WORKING")) {
                holder.tv_orderstate.setText("司机工作中");
            } else if (orderStatus.equals("DRIVER_FINISH")) {
                holder.tv_orderstate.setText("司机完成工作");
            } else if (orderStatus.equals("NOPAY")) {
                holder.tv_orderstate.setText("待支付");
            }else if (orderStatus.equals("NOPAY2")) {
                holder.tv_orderstate.setText("付尾款");
            }else if (orderStatus.equals("FINISH")) {
                holder.tv_orderstate.setText("已完成");
            }else if (orderStatus.equals("EVALUATE")) {
                holder.tv_orderstate.setText("已评价");
            }else if (orderStatus.equals("CANCEL")) {
                holder.tv_orderstate.setText("已取消");
            }else if (orderStatus.equals("RETURN")) {
                holder.tv_orderstate.setText("退款");
            }
        }

        String serverType = list.get(position).getServerType();
        // The type label follows the same rule: a server type not listed here leaves tv_order_type
        // unchanged.
        if (serverType.equals("RENT_CAR")) {
            holder.tv_order_type.setText("大货车");
        } else if (serverType.equals("CHANGE_HOUSE")) {
            holder.tv_order_type.setText("搬家");
        } else if (serverType.equals("PULL_CARGO")) {
            holder.tv_order_type.setText("拉货");
        } else if (serverType.equals("HIRE_WORKER")) {
            holder.tv_order_type.setText("劳务工");
        }

        // The status is read once at bind time and captured here. orderStatus must be non-null at
        // this point and at the tv_ljpj check below, because equals is called on it directly.
        // DRIVER_WORKING, RETURN and any status not listed make the tap do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives only seqId. The same screen is opened for the unpaid,
                // arrived, finished-work and evaluated states further down.
                if (orderStatus.equals("CANCEL") || orderStatus.equals("FINISH") || orderStatus.equals("CANCEL_APPLY")) { //订单详情
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("seqId", list.get(position).getSeqId());
                    context.startActivity(intent);
                } else if (orderStatus.equals("WAIT_REC")) { //等待接单   订单确认页
                    Intent intent = new Intent(context, ReceivingOrdersActivity.class);
                    // The receiving screen takes the sequence id under orderSeqId, not seqId,
                    // together with sheet id, car type and server type, so the extra keys differ
                    // by target screen.
                    intent.putExtra("orderSeqId", list.get(position).getSeqId());
                    intent.putExtra("sheetId", list.get(position).getSheetId());
                    intent.putExtra("carType", list.get(position).getCarType());
                    intent.putExtra("serveType", list.get(position).getServerType());
                    context.startActivity(intent);
                } else if (orderStatus.equals("NOPAY") || orderStatus.equals("DRIVER_COME") || orderStatus.equals("DRIVER_FINISH")
                        || orderStatus.equals("NOPAY2") || orderStatus.equalsIgnoreCase("EVALUATE")) { //订单详情
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("seqId", list.get(position).getSeqId());
                    context.startActivity(intent);
                } else if (orderStatus.equals("DRIVER_REC")) { //已接单  司机状态界面
                    Intent intent = new Intent(context, OrderReceivedActivity.class);
                    intent.putExtra("seqId", list.get(position).getSeqId());
                    intent.putExtra("sheetId", list.get(position).getSheetId());
                    // Stays at 0.0, 0.0 when the order has no route stops. Otherwise the
                    // coordinates of the first stop are sent.
                    Double latitude = 0.0;
                    Double longitude = 0.0;
                    if (list.get(position).getOrderRouteList().size() > 0) {
                        latitude = list.get(position).getOrderRouteList().get(0).getLatitude();
                        longitude = list.get(position).getOrderRouteList().get(0).getLongitude();
                    }
                    // Because these are Double objects and not primitive doubles, Java selects the
                    // putExtra overload that takes a Serializable.
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    context.startActivity(intent);
                }
            }
        });
        //展示申请发票按钮
        if (list.get(position).getInvoiceApply()!=null&& list.get(position).getInvoiceApply()==1){
            // tv_sqfp is hidden only when invoiceApply is exactly 1. A null, 0 or any other value
            // shows it.
            holder.tv_sqfp.setVisibility(View.GONE);
        }else{
            holder.tv_sqfp.setVisibility(View.VISIBLE);
        }
        // Set for every order, though the line is visible only for HIRE_WORKER orders.
        holder.tv_worker_address.setText(list.get(position).getWorkerAddress());
        // Both button handlers call their listener with no null check, so setOnSqfpClickListener
        // and setOnLjpjClickListener must be called before a visible button can be tapped.
        holder.tv_sqfp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发票申请
                onSqfpClickListener.onSqfpClick(position);
            }
        });
        holder.tv_ljpj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //评价按钮
                onLjpjClickListener.onLjpjClick(position);
            }
        });

        //设置评价按钮状态
        if (orderStatus.equalsIgnoreCase("FINISH")){
            // Shown only for FINISH in any letter case, such as finish or Finish. Every other
            // status hides it, so an EVALUATE order shows no tv_ljpj.
            holder.tv_ljpj.setVisibility(View.VISIBLE);
        }else{
            holder.tv_ljpj.setVisibility(View.GONE);
        }
        //设置申请按钮状态
        if (list.get(position).getInvoiceApply()!=null&& list.get(position).getInvoiceApply()==1){
            holder.tv_sqfp.setVisibility(View.GONE);
        }else{
            holder.tv_sqfp.setVisibility(View.VISIBLE);
        }
    }
    public void setOnSqfpClickListener(OnSqfpClickListener listener){
        this.onSqfpClickListener=listener;
    }

    public interface OnSqfpClickListener{
        void onSqfpClick(int position);
    }
    public void setOnLjpjClickListener(OnLjpjClickListener listener){
        this.onLjpjClickListener=listener;
    }

    public interface OnLjpjClickListener{
        void onLjpjClick(int position);
    }

    /**
     * Public fields set by the two setters above. Each receives the row position captured at bind
     * time.
     */
    public OnSqfpClickListener onSqfpClickListener;
    public OnLjpjClickListener onLjpjClickListener;
    @Override
    public int getItemCount() {
        return list.size();
    }

    class OrderStateViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv_order_child;
        TextView tv_pay_money, tv_creattime, tv_orderstate,tv_order_type,tv_sqfp,tv_ljpj,tv_worker_address;
        LinearLayout ll_worker_address;
        public OrderStateViewHolder(View itemView) {
            super(itemView);
            rv_order_child=itemView.findViewById(R.id.rv_order_child);
            tv_pay_money=itemView.findViewById(R.id.tv_pay_money);
            tv_creattime=itemView.findViewById(R.id.tv_creattime);
            tv_orderstate=itemView.findViewById(R.id.tv_orderstate);
            tv_order_type=itemView.findViewById(R.id.tv_order_type);
            tv_sqfp=itemView.findViewById(R.id.tv_sqfp);
            tv_ljpj=itemView.findViewById(R.id.tv_ljpj);
            ll_worker_address=itemView.findViewById(R.id.ll_worker_address);
            tv_worker_address=itemView.findViewById(R.id.tv_worker_address);
        }
    }
}
