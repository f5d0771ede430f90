/*
 * Shows each priced service item as a row with an image, three text fields and a quantity between
 * minus and plus buttons, and sums the same list into a total count and a total price. The buttons
 * only report the row position through the two callbacks, and the adapter never changes a quantity
 * itself. A changed quantity therefore appears only after the beans are edited elsewhere and the
 * adapter is notified, for example through setList. getNum and getTotalPrice read the list at call
 * time, so they reflect whatever quantities the beans hold then.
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

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderPriceBean;

import java.util.List;

public class SelectServiceAdapter extends RecyclerView.Adapter<SelectServiceAdapter.SelectServiceViewHolder> {
    private Context context;
    private List<OrderPriceBean> list;
    private List<String> pictureList;
    /**
     * Both callbacks are public and also have setters. Each must be set before its button is
     * clicked, because onBindViewHolder calls them without a null check.
     */
    public OnLessClickListener onLessClickListener;
    public OnAddClickListener onAddClickListener;

    public SelectServiceAdapter(Context context, List<OrderPriceBean> list, List<String> pictureList) {
        this.context = context;
        this.list = list;
        this.pictureList = pictureList;
    }

    /**
     * Swaps in a new list reference and redraws every row. getNum and getTotalPrice read from the
     * new list from then on.
     */
    public void setList(List<OrderPriceBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_service_tab, parent, false);
        return new SelectServiceViewHolder(inflate);
    }
    /**
     * Sums getQty over all rows. For example, quantities 2, 0 and 3 give 5, and an empty list
     * gives 0.
     */
    public int getNum() {
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
           num+=list.get(i).getQty();
        }
        return num;
    }
    /**
     * Adds price times quantity for each row into a boxed Double. For example, 12.5 x 2 plus 3.0 x
     * 1 gives 28.0; rows with quantity 0 add nothing, and an empty list gives 0.0.
     */
    public Double getTotalPrice(){
        Double total =0.00;
        for (int i = 0; i < list.size(); i++) {
            total+=list.get(i).getGoodItemPrice()*list.get(i).getQty();
        }
        return total;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectServiceViewHolder holder, int position) {
        holder.tv_tab1.setText(list.get(position).getGoodItemSeqId());
        holder.tv_tab2.setText(list.get(position).getGoodItemType());
        // Concatenation turns the price into a String with the per-piece suffix, so the
        // CharSequence overload of setText is used.
        holder.tv_tab3.setText(list.get(position).getGoodItemPrice() + "/件");
        Glide.with(context).load(list.get(position).getGoodurl()).into(holder.iv_select_tab);

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time to the owner's callback unchanged.
                onAddClickListener.onAddClick(position);
            }
        });
        holder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLessClickListener.onLessClick(position);
            }
        });
        // Appending "" makes the quantity a String. A bare int passed to setText would be looked
        // up as a string resource id.
        holder.tv_number.setText(list.get(position).getQty() + "");
    }

    public void setOnLessClickListener(OnLessClickListener onLessClickListener) {
        this.onLessClickListener = onLessClickListener;
    }

    public interface OnLessClickListener {
        void onLessClick(int position);
    }
    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnAddClickListener {
        void onAddClick(int position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class SelectServiceViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select_tab;
        TextView tv_tab1, tv_tab2, tv_tab3, tv_less, tv_number, tv_add;

        public SelectServiceViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_select_tab = itemView.findViewById(R.id.iv_select_tab);
            tv_tab1 = itemView.findViewById(R.id.tv_tab1);
            tv_tab2 = itemView.findViewById(R.id.tv_tab2);
            tv_tab3 = itemView.findViewById(R.id.tv_tab3);
            tv_less = itemView.findViewById(R.id.tv_less);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_add = itemView.findViewById(R.id.tv_add);
        }
    }


}
