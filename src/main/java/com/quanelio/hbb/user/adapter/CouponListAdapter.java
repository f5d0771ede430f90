/*
 * Binds each coupon to a row with its name, face value and status text. Status decides two things:
 * the colour of the value and which of three labels the row shows.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.CouponBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 我的优惠券：名称、面额和状态（0 待使用，1 已使用，2 已失效）；不能再用的券面额显示灰色。
 */
public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponViewHolder> {
    private Context context;
    private List<CouponBean> list;

    public CouponListAdapter(Context context, List<CouponBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        CouponBean bean = list.get(position);
        holder.tv_coupon_name.setText(bean.getCouponName());
        // The pattern 0.## drops trailing zeros and keeps at most two decimals. For example, 10.0
        // shows as 10元, 12.5 as 12.5元, and 3.456 rounds to 3.46元.
        holder.tv_money.setText(new DecimalFormat("0.##").format(bean.getCouponValue()) + "元");
        // Only status 0 gets color_f54b4a. Every other status, including codes beyond 2, gets
        // text_gary.
        holder.tv_money.setTextColor(ContextCompat.getColor(context, bean.getStatus() == 0 ? R.color.color_f54b4a : R.color.text_gary));
        // Any status other than 0 or 1 falls through to 已失效, so an unknown code is shown the same
        // way as code 2.
        if (bean.getStatus() == 0) {
            holder.tv_status.setText("待使用");
        } else if (bean.getStatus() == 1) {
            holder.tv_status.setText("已使用");
        } else {
            holder.tv_status.setText("已失效");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView tv_coupon_name;
        TextView tv_money;
        TextView tv_status;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_coupon_name = itemView.findViewById(R.id.tv_coupon_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_status = itemView.findViewById(R.id.tv_status);
        }
    }
}
