/*
 * Shows a list of GoodItemBean.DataDTO entries as single labels inflated from R.layout.flexbox.
 * Each label shows the item's type, and its selected state and text color follow the item's
 * checked flag. The adapter never changes that flag itself: a tap only reports the row's position
 * to the registered listener.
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
import com.quanelio.hbb.user.bean.GoodItemBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FlexboxAdapter extends RecyclerView.Adapter<FlexboxAdapter.FlexboxAdapterHolder> {
    /**
     * Held by reference, not copied, so checked flags the caller changes in these objects show up
     * on the next bind.
     */
    private List<GoodItemBean.DataDTO> data;

    private Context context;

    public FlexboxAdapter(Context context, List<GoodItemBean.DataDTO> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @NotNull
    @Override
    public FlexboxAdapterHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flexbox, parent, false);
        return new FlexboxAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull FlexboxAdapterHolder holder, int position) {
        holder.tv_top_lable.setText(data.get(position).getItemType());
        // Selected state is set on every bind, and the text color below is set for both branches,
        // so a recycled holder never keeps the previous item's look.
        holder.tv_top_lable.setSelected(data.get(position).isChecked());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound.
                itemClickListener.onItemClick(position);
            }
        });
        if (data.get(position).isChecked()) {
            holder.tv_top_lable.setTextColor(context.getResources().getColor(R.color.color_28AE3D));
        }else {
            holder.tv_top_lable.setTextColor(context.getResources().getColor(R.color.color_666666));

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * One listener per adapter, which can be set directly or through setOnItemClickListener.
     */
    public FlexboxAdapter.OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(int postion);
    }

    public void setOnItemClickListener(FlexboxAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class FlexboxAdapterHolder extends RecyclerView.ViewHolder {
        TextView tv_top_lable;

        public FlexboxAdapterHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            tv_top_lable = itemView.findViewById(R.id.tv_top_lable);
        }
    }
}
