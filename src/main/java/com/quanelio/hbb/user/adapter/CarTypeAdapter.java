/*
 * Shows vehicle type names as selectable rows. A selected bean gets the theme border and
 * color_28AE3D text; any other bean gets the grey border and color_666666 text. setCarTypeBeanList
 * swaps in the caller's list and redraws all rows.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.CarTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型（大货车的车型名）：选中的绿色边框和文字。The listener gets the tapped position; the
 * caller changes the beans' selected flags and refreshes.
 */
public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.CarTypeViewHolder> {
    private Context context;
    /**
     * Empty until setCarTypeBeanList is called, so the list shows no rows and binding never reads
     * a null list.
     */
    private List<CarTypeBean> carTypeBeanList = new ArrayList<>();
    private CarTypeItemClickListener listener;

    public CarTypeAdapter(Context context) {
        this.context = context;
    }

    public void setCarTypeBeanList(List<CarTypeBean> carTypeBeanList) {
        this.carTypeBeanList = carTypeBeanList;
        notifyDataSetChanged();
    }

    public void setListener(CarTypeItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CarTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.car_type_item, parent, false);
        return new CarTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarTypeViewHolder holder, int position) {
        CarTypeBean bean = carTypeBeanList.get(position);
        holder.tv_type_name.setText(bean.getTypeName());
        // Both the background and the text colour are set on every bind, in both branches, so a
        // recycled row never keeps the selected look of the item it showed before.
        holder.tv_type_name.setBackgroundResource(bean.getSelected() ? R.drawable.shape_theme_border_5 : R.drawable.shape_gary_border_5);
        holder.tv_type_name.setTextColor(ContextCompat.getColor(context, bean.getSelected() ? R.color.color_28AE3D : R.color.color_666666));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position comes from getAdapterPosition at tap time, so it follows rows that
                // moved after binding.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return carTypeBeanList.size();
    }

    class CarTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type_name;

        public CarTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_type_name = itemView.findViewById(R.id.tv_type_name);
        }
    }

    /**
     * AddMoneyAdapter's listener interface extends this one, so a single onItemClick
     * implementation can serve both adapters.
     */
    public interface CarTypeItemClickListener {
        void onItemClick(int position);
    }
}
