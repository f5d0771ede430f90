/*
 * Shows one image per string in the list, loading each string into the row's ImageView with Glide.
 * Like the other order adapters, setList swaps the list reference and rebinds all rows.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;

import java.util.List;

public class OrderPicAdapter extends RecyclerView.Adapter<OrderPicAdapter.PicViewHolder> {

    private Context context;
    private List<String> list;

    public OrderPicAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PicViewHolder holder, int position) {
        // Each bind starts a Glide load into the recycled ImageView, and that load replaces any
        // request still pending for the same view.
        Glide.with(context).load(list.get(position)).into(holder.iv_remark);
    }

    @Override
    public int getItemCount() {
        // Calls size() with no null guard, so the list given to the constructor or to setList must
        // be non-null whenever the RecyclerView asks for the count.
        return list.size();
    }

    class PicViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_remark;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_remark = itemView.findViewById(R.id.iv_remark);
        }
    }
}
