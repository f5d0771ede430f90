/*
 * Shows the route stops of a move as rows of two address lines, at most six of them. The first row
 * has no delete icon and every later row has one. Taps on the delete icon and taps on the row body
 * go, by position, to two separate listeners. The list is the one passed to the constructor, held
 * by reference.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderRouteBean;

import java.util.List;

public class MoveAddressAdapter extends RecyclerView.Adapter<MoveAddressAdapter.MoveAddressViewHolder>{
    private Context context;
    private List<OrderRouteBean> list;
    public MoveAddressAdapter(Context context, List<OrderRouteBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public MoveAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_moveadd,parent,false);
        return new MoveAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoveAddressViewHolder holder, int position) {
        // Row 0 never offers delete, so the first stop cannot be removed from this list. Both
        // branches set visibility, so a recycled holder never keeps the previous row's state.
        if (position==0){
            holder.ivDelete.setVisibility(View.GONE);
        }else{
            holder.ivDelete.setVisibility(View.VISIBLE);
        }
        holder.tvAddress.setText(list.get(position).getAddress1());
        holder.tv_address1.setText(list.get(position).getAddress2());
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check, so setDeleteClickListener must run before any delete
                // icon can be tapped. In the same way, setOnItemClickListener must run before any
                // row is tapped.
                deleteClickListener.onDeleteClick(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at six. A list of 8 stops shows rows 0 to 5, a list of 4 shows all 4,
        // and an empty list shows none.
        return list.size()<=6?list.size():6;
    }

    class MoveAddressViewHolder extends RecyclerView.ViewHolder {
        ImageView ivDelete;
        TextView tvAddress,tv_address1;

        public MoveAddressViewHolder(View itemView) {
            super(itemView);
            tvAddress=itemView.findViewById(R.id.tv_address);
            tv_address1=itemView.findViewById(R.id.tv_address1);
            ivDelete=itemView.findViewById(R.id.iv_delete);
        }
    }
    /**
     * Public fields set through the setters below. Each keeps only the most recent listener.
     */
    public DeleteClickListener deleteClickListener;
    public OnItemClickListener onItemClickListener;
    public void setDeleteClickListener(DeleteClickListener deleteClickListener){
        this.deleteClickListener=deleteClickListener;
    }
    public interface DeleteClickListener{
        void onDeleteClick(int position);
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener=listener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
