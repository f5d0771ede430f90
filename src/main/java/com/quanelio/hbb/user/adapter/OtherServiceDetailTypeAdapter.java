/*
 * Shows a list of selectable names, drawing checked entries in color_28AE3D and the rest in black.
 * Tapping a name reports its position to the listener set with setListener. The adapter never
 * changes isCheck itself, so the highlight only moves after the caller updates the beans and
 * rebinds, e.g. through setDetailBeanList or getData plus a notify.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.OtherServiceDetailBean;

import java.util.ArrayList;
import java.util.List;

public class OtherServiceDetailTypeAdapter extends RecyclerView.Adapter<OtherServiceDetailTypeAdapter.OtherServiceDetailViewHolder> {
    private final Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set.
     */
    private List<OtherServiceDetailBean> detailBeanList = new ArrayList<>();
    private CarTypeItemClickListener listener;


    public void setListener(CarTypeItemClickListener listener) {
        this.listener = listener;
    }

    public OtherServiceDetailTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDetailBeanList(List<OtherServiceDetailBean> detailBeanList) {
        // Replaces the list reference and redraws every row; getData later returns this same list,
        // not a copy made here.
        this.detailBeanList = detailBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return detailBeanList.size();
    }

    public interface CarTypeItemClickListener {
        void onItemClick(int position);
    }

    public List<OtherServiceDetailBean> getData() {
        return detailBeanList;
    }

    @Override
    public OtherServiceDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.other_service_type_item, parent, false);
        return new OtherServiceDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OtherServiceDetailViewHolder holder, int position) {
        holder.tv_name.setText(detailBeanList.get(position).getName());
        // Both branches set the color because holders are recycled; otherwise a reused row would
        // keep the previous item's color.
        if (detailBeanList.get(position).isCheck()) {
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_28AE3D));
        } else {
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.black));

        }
        // Taps are ignored until setListener has been called.
        holder.tv_name.setOnClickListener(view -> {
            if (listener!=null){
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when the list order changes.
        return position;
    }


    class OtherServiceDetailViewHolder extends RecyclerView.ViewHolder {
       TextView tv_name;

        public OtherServiceDetailViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
