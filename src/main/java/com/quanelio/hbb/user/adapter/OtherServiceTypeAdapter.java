/*
 * Shows a list of item types, drawing checked entries in color_28AE3D and the rest in black.
 * Tapping a type sends its position to the listener set through setListener. Selection state lives
 * in the DataDTO beans and is changed only by the caller, followed by a rebind.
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
import com.quanelio.hbb.user.bean.GoodItemBean;

import java.util.List;

public class OtherServiceTypeAdapter extends RecyclerView.Adapter<OtherServiceTypeAdapter.OtherServiceTypeViewHolder> {
    private final Context mContext;
    /**
     * Starts null, so setOtherTypeList must be called before RecyclerView asks for the item count.
     */
    private List<GoodItemBean.DataDTO> otherTypeList;
    private CarTypeItemClickListener listener;


    public void setListener(CarTypeItemClickListener listener) {
        this.listener = listener;
    }

    public OtherServiceTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOtherTypeList(List<GoodItemBean.DataDTO> otherTypeList) {
        // Replaces the list reference and redraws every row; getData returns this same reference.
        this.otherTypeList = otherTypeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return otherTypeList.size();
    }

    public interface CarTypeItemClickListener {
        void onItemClick(int position);
    }

    public List<GoodItemBean.DataDTO> getData() {
        return otherTypeList;
    }

    @Override
    public OtherServiceTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.other_service_type_item, parent, false);
        return new OtherServiceTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OtherServiceTypeViewHolder holder, int position) {
        holder.tv_name.setText(otherTypeList.get(position).getItemType());
        // Both branches set the color because holders are recycled; otherwise a reused row would
        // keep the previous item's color.
        if (otherTypeList.get(position).isChecked()) {
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.color_28AE3D));
        } else {
            holder.tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.black));

        }
        // Taps are ignored until a listener has been set.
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


    class OtherServiceTypeViewHolder extends RecyclerView.ViewHolder {
       TextView tv_name;

        public OtherServiceTypeViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
