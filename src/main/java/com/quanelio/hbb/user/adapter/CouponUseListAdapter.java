/*
 * Lists coupons that can be applied to an order. Each row shows the coupon's name and its face
 * value, formatted as in CouponListAdapter. A tap hands the tapped CouponBean itself to the
 * listener, not its position. The list is fixed at construction.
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
import com.quanelio.hbb.user.bean.CouponBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 下单时可用的优惠券：名称和面额，点一行把那张券交给监听。
 */
public class CouponUseListAdapter extends RecyclerView.Adapter<CouponUseListAdapter.CouponUseViewHolder> {
    private Context context;
    private List<CouponBean> list;
    private OnItemClickListener onItemClickListener;

    public CouponUseListAdapter(Context context, List<CouponBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public CouponUseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_use_item, parent, false);
        return new CouponUseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponUseViewHolder holder, int position) {
        CouponBean bean = list.get(position);
        holder.tv_coupon_name.setText(bean.getCouponName());
        // A new DecimalFormat is built on each bind. The value drops trailing zeros and keeps at
        // most two decimals, so 8.0 shows as 8元 and 8.25 as 8.25元.
        holder.tv_money.setText(new DecimalFormat("0.##").format(bean.getCouponValue()) + "元");
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The bean is looked up again by getAdapterPosition at tap time, so if the list
                // was changed and notified after binding, the listener still gets the coupon that
                // now sits at that row.
                onItemClickListener.onItemClick(list.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CouponUseViewHolder extends RecyclerView.ViewHolder {
        TextView tv_coupon_name;
        TextView tv_money;

        public CouponUseViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Receives the bean itself, so the caller does not need its own copy of the list to find the
     * tapped coupon.
     */
    public interface OnItemClickListener {
        void onItemClick(CouponBean bean);
    }
}
