/*
 * Lists category entries in a RecyclerView, each with a picture, a name and an add button. A click
 * on the add button reports only the row position to the AddClickListener, which must be
 * registered through setAddClickListener before any click. The title view is shown on the first
 * row only, so it acts as a single heading above the list.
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
import com.quanelio.hbb.user.bean.TestBean;

import java.util.List;

public class SortAdapter extends RecyclerView.Adapter<SortAdapter.SortViewHolder> {
    /**
     * Holds a final reference to the caller's list, so rows reflect its contents whenever the
     * adapter rebinds.
     */
    private final List<TestBean.DataDTO.JiaJuDTO> titles;
    private Context context;
    private AddClickListener addClickListener;


    public SortAdapter(Context context, List<TestBean.DataDTO.JiaJuDTO> titles) {
        this.context = context;
        this.titles = titles;
    }

    @NonNull
    @Override
    public SortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
        return new SortViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SortViewHolder holder, int position) {
        holder.iv_add_specifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time and calls addClickListener without a
                // null check.
                addClickListener.onAddClick(position);
            }
        });
        Glide.with(context).load(titles.get(position).getPic()).into(holder.iv_sort_good);
        holder.tv_sort_name.setText(titles.get(position).getCatItem());
        // Both branches are needed because holders are recycled. A holder that showed the title at
        // row 0 would otherwise keep it when rebound to a later row.
        if (position==0) {
            holder.tv_sort_title.setVisibility(View.VISIBLE);
        }else {
            holder.tv_sort_title.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list size directly, so an empty list shows no rows and no heading.
        return titles.size();
    }

    public void setAddClickListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public interface AddClickListener {
        void onAddClick(int position);
    }

    class SortViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_add_specifications;
        ImageView iv_sort_good;
        TextView tv_sort_name,tv_sort_title;

        public SortViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_add_specifications = itemView.findViewById(R.id.iv_add_specifications);
            iv_sort_good = itemView.findViewById(R.id.iv_sort_good);
            tv_sort_name = itemView.findViewById(R.id.tv_sort_name);
            tv_sort_title = itemView.findViewById(R.id.tv_sort_title);
        }
    }
}
