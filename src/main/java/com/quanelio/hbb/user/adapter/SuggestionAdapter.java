/*
 * Shows place suggestions as rows of a title over an address, and turns a tap anywhere on a row
 * into an onItemClick call carrying that row's position. The adapter holds the list passed in and
 * never changes it. The listener must be set through setOnItemCLickListener before rows are
 * tapped, because the click handler calls it without a check.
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
import com.quanelio.hbb.user.bean.SuggestionBean;

import java.util.List;

public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggstionViewHolder> {
    private Context context;
    private List<SuggestionBean.DataDTO> list;
    private onItemClickListener cLickListener;


    public SuggestionAdapter(Context context, List<SuggestionBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SuggstionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_suggestion, parent, false);
        return new SuggstionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggstionViewHolder holder, int position) {
        holder.tv_address.setText(list.get(position).getTitle());
        holder.tv_address_detail.setText(list.get(position).getAddress());
        // The whole row is the click target, not just the two text views.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when the row was bound.
                cLickListener.onItemClick(position);
            }
        });
    }
    public void setOnItemCLickListener(onItemClickListener cLickListener){
        this.cLickListener=cLickListener;
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; an empty one shows no rows.
        return list.size();
    }
    public interface onItemClickListener{
        void onItemClick(int postion);
    }

    class SuggstionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address, tv_address_detail;

        public SuggstionViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_address_detail = itemView.findViewById(R.id.tv_address_detail);
        }
    }
}
