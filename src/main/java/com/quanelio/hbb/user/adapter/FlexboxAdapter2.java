/*
 * Shows a multi-select list of AdditionalBottomBean extras whose label has the form "name/price".
 * Only the part before the slash is displayed, and the part after it is parsed as a double price.
 * Selection is stored per position in a SparseBooleanArray. Each tap flips that flag, adjusts a
 * running total, refreshes all rows and passes the position and new total to the listener.
 * updateDataSet swaps the list and clears both the selection and the total, while getSelectedItem
 * and getSelectedPrice rebuild their results from the selection map alone.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.AdditionalBottomBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class FlexboxAdapter2 extends RecyclerView.Adapter<FlexboxAdapter2.FlexboxAdapterHolder> {
    /**
     * Positions never stored read as false, so a fresh map means nothing is selected.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;
    private List<AdditionalBottomBean> mBottomList = new ArrayList<>();
    /**
     * Running total that taps change by each label's price. For example, selecting "A/10" and then
     * "B/2.5" gives 12.5, and unselecting B gives 10.0. Only updateDataSet resets it to 0.0.
     */
    Double totalprice= 0.0;
    private Context context;
    /**
     * List that binding, counting and both price methods read, with each label in the "name/price"
     * form.
     */
    private List<AdditionalBottomBean> bottomList;

    public FlexboxAdapter2(Context context, List<AdditionalBottomBean> bottomList) {

        this.context = context;
        this.bottomList = bottomList;
        // The fields are assigned first, but a null list still fails here with
        // IllegalArgumentException before any use.
        if (bottomList == null) {
            throw new IllegalArgumentException("model Data must not be null");
        }
        mBottomList = bottomList;
    }

    @NonNull
    @NotNull
    @Override
    public FlexboxAdapterHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.flexbox, parent, false);
        return new FlexboxAdapterHolder(view);
    }
    //判断选中
    private  void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }
    private  boolean isItemChecked(int position) {
        // Returns the map's default of false for positions that were never toggled.
        return mSelectedPositions.get(position);
    }
    private  boolean isSelectable() {
        return mIsSelectable;
    }
    private  void setSelectable(boolean mIsSelectable) {
        this.mIsSelectable = mIsSelectable;
    }

    /**
     * Selection and total are cleared because positions in the old list do not refer to the same
     * items in the new one. notifyDataSetChanged then rebinds every row with nothing selected.
     */
    public void updateDataSet(List<AdditionalBottomBean> items) {
        this.mBottomList = items;
        this.bottomList = items;
        totalprice = 0.0;
        mSelectedPositions = new SparseBooleanArray();
        notifyDataSetChanged();
    }
    /**
     * Builds new beans that carry only the full "name/price" label and checked=true, in list
     * order. It does not return the original objects.
     */
    public ArrayList<AdditionalBottomBean> getSelectedItem() {
        ArrayList<AdditionalBottomBean> mBottomBeanList = new ArrayList<>();
        for (int i = 0; i <bottomList.size() ; i++) {
            if (isItemChecked(i)){
                AdditionalBottomBean bean=new AdditionalBottomBean();
                bean.setChecked(true);
                bean.setLable(bottomList.get(i).getLable());
                mBottomBeanList.add(bean);
            }
        }
        return mBottomBeanList;
    }

    // 选中后 计算总价
    public Double getSelectedPrice() {
        Double totalPrice=0.0;
        for (int j = 0; j <bottomList.size() ; j++) {
            if (isItemChecked(j)){
                totalPrice += Double.parseDouble(bottomList.get(j).getLable().split("/")[1]) ;
            }
        }
        return totalPrice;
    }
    //返回总价
    public Double getPrice() {
        return totalprice;
    }



    @Override
    public void onBindViewHolder(@NonNull @NotNull FlexboxAdapterHolder holder, int position) {
        // Shows the text before the first slash, so "A/10" displays as "A".
        holder.tv_top_lable.setText(bottomList.get(position).getLable().split("/")[0]);
        // Color is chosen from the selection map on every bind, so a recycled holder shows this
        // position's state.
        holder.tv_top_lable.setTextColor(context.getResources().getColor(isItemChecked(position) ? R.color.color_28AE3D : R.color.color_666666));
        holder.tv_top_lable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag. Going from unchecked to checked adds the label's price to the
                // total, and going from checked to unchecked subtracts it.
                if (isItemChecked(position) == true) {
                    setItemChecked(position, false);
                    holder.tv_top_lable.setTextColor(context.getResources().getColor(R.color.color_666666));
                    totalprice=totalprice- Double.parseDouble( bottomList.get(position).getLable().split("/")[1]);
                } else {
                    setItemChecked(position, true);
                    holder.tv_top_lable.setTextColor(context.getResources().getColor(R.color.color_28AE3D));
                    totalprice=totalprice+ Double.parseDouble( bottomList.get(position).getLable().split("/")[1]);

                }
                // Rebinds every row so all colors are read again from the selection map.
                notifyDataSetChanged();
                // The listener receives the total after this tap's change has been applied.
                itemClickListener.onItemClick(position,totalprice);
                Log.e("总价", "onClick: "+totalprice );
            }
        });
    }
    public FlexboxAdapter2.OnItemClickListener itemClickListener;
    public interface OnItemClickListener {
        public void onItemClick(int postion,Double price);
    }

    public void setOnItemClickListener(FlexboxAdapter2.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public int getItemCount() {
        return bottomList.size();
    }

    class FlexboxAdapterHolder extends RecyclerView.ViewHolder {
        TextView tv_top_lable;


        public FlexboxAdapterHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            tv_top_lable = itemView.findViewById(R.id.tv_top_lable);
        }
    }
}
