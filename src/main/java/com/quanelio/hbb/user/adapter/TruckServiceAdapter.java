/*
 * Lists service options, each with a name, remarks and a checkbox, and keeps each option's checked
 * state in its bean rather than in the views. Binding copies the bean flag into the checkbox, and
 * a click flips the flag. As a result, the list passed in holds the current selection at any
 * moment.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.FindOtherBean;

import java.util.List;

public class TruckServiceAdapter extends RecyclerView.Adapter<TruckServiceAdapter.TruckViewHolder> {
    private Context context;
    /**
     * Final and changed in place: the click handler writes check flags into these beans.
     */
    private final List<FindOtherBean.ListDTO> list;

    public TruckServiceAdapter(Context context, List<FindOtherBean.ListDTO> list) {
        this.context = context;
        this.list = list;

    }

    @NonNull
    @Override
    public TruckViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_truck_service, parent, false);
        return new TruckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TruckViewHolder holder, int position) {
        holder.tv_catitem.setText(list.get(position).getCatItem());
        holder.tv_catitem2.setText(list.get(position).getRemarks());
        // Resets the checkbox from the bean on every bind, so a recycled checkbox does not show
        // the state of the row it held before.
        holder.cb_catitem.setChecked(list.get(position).isCheck());
        holder.cb_catitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself when this runs. Flipping the bean flag
                // keeps the two in step; for example, an unchecked row becomes checked in both
                // view and bean.
                if (list.get(position).isCheck()){
                    list.get(position).setCheck(false);
                }else {
                    list.get(position).setCheck(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TruckViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_catitem;
        TextView tv_catitem,tv_catitem2;
        public TruckViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_catitem = itemView.findViewById(R.id.tv_catitem);
            tv_catitem2 = itemView.findViewById(R.id.tv_catitem2);
            cb_catitem = itemView.findViewById(R.id.cb_catitem);
        }
    }
}
