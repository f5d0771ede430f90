/*
 * Shows order pictures read-only in a RecyclerView: each row loads its picture URL through Glide
 * into the item_remark_pic layout and keeps that layout's delete badge hidden. setList swaps in a
 * new backing list and redraws every row. The count and binds always read whichever list was set
 * last.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OrderPicBean;

import java.util.List;

public class RemarkImg2Adapter extends RecyclerView.Adapter<RemarkImg2Adapter.PicViewHolder> {
    private Context context;
    private List<OrderPicBean> list;
    private RemarkImgDelListener listener;

    public void setListener(RemarkImgDelListener listener) {
        this.listener = listener;
    }

    public RemarkImg2Adapter(Context context, List<OrderPicBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Stores the reference without copying; notifyDataSetChanged then rebinds all rows, and a null
     * list would fail at the next getItemCount.
     */
    public void setList(List<OrderPicBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remark_pic, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        // Set on every bind so the badge stays hidden whatever the layout's default visibility is.
        holder.img_del.setVisibility(View.GONE);
        // Glide binds the request to this ImageView, so a recycled row's earlier load is replaced
        // rather than shown under the new one.
        Glide.with(context).load(list.get(position).getPicUrl()).into(holder.iv_remark);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item;
        ImageView iv_remark;
        ImageView img_del;

        public PicViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            iv_remark = itemView.findViewById(R.id.iv_remark);
            img_del = itemView.findViewById(R.id.img_del);
        }
    }
    /**
     * Callbacks for tapping an add tile and for deleting the picture at a given adapter position.
     */
    public interface RemarkImgDelListener {
        void addItemClick();
        void delItemClick(int pos);
    }
}
