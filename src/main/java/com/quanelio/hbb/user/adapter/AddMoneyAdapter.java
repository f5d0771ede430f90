/*
 * Renders each AddMoneyBean as one row. Binding reads only the bean's amount and selected flag and
 * sets a click handler. setMoneyBeanList replaces the list and redraws every row. The adapter
 * never changes a flag itself.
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
import com.quanelio.hbb.user.bean.AddMoneyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 小费金额：shape_fee_bg 标出选中的金额，其余 shape_fee_bg2（同加小费弹框的固定金额）。
 * The listener gets the tapped position; the caller moves the selected flag and refreshes.
 */
public class AddMoneyAdapter extends RecyclerView.Adapter<AddMoneyAdapter.AddMoneyViewHolder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 and nothing binds before setMoneyBeanList is called.
     */
    private List<AddMoneyBean> moneyBeanList = new ArrayList<>();
    private CarTypeItemClickListener listener;

    public AddMoneyAdapter(Context context) {
        this.context = context;
    }

    public void setMoneyBeanList(List<AddMoneyBean> moneyBeanList) {
        // Keeps the caller's list itself, not a copy, so later edits to it show only after another
        // notify call.
        this.moneyBeanList = moneyBeanList;
        notifyDataSetChanged();
    }

    public void setListener(CarTypeItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public AddMoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_money_item, parent, false);
        return new AddMoneyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddMoneyViewHolder holder, int position) {
        AddMoneyBean bean = moneyBeanList.get(position);
        // getMoney is a String, so "5" shows as 5元, and a null amount shows as null元.
        holder.tv_money.setText(bean.getMoney() + "元");
        holder.tv_money.setBackgroundResource(bean.isSelected() ? R.drawable.shape_fee_bg : R.drawable.shape_fee_bg2);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read when the tap happens, not when the row was bound, so a row
                // that moved since binding reports where it is now. It is NO_POSITION (-1) while a
                // layout is pending.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return moneyBeanList.size();
    }

    class AddMoneyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_money;

        public AddMoneyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * The same listener as CarTypeAdapter's.
     */
    public interface CarTypeItemClickListener extends CarTypeAdapter.CarTypeItemClickListener {
    }
}
