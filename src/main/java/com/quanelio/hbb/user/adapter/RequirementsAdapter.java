/*
 * Shows selectable extra requirements as rows with an item name, remarks and a checkbox. The
 * checked state lives in each ListDTO, not in the view. A click flips that bean's isCheck first,
 * then passes the position and checkbox to DeleteClickListener. Binding restores the box from the
 * bean, so recycled rows show the right state.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.FindOtherBean;

import java.util.List;

public class RequirementsAdapter extends RecyclerView.Adapter<RequirementsAdapter.RequirementViewHolder> {
    private Context context;
    private List<FindOtherBean.ListDTO> list;
    /**
     * Must be set, through setDeleteClickListener or directly since it is public, before any
     * checkbox is clicked; the click handler calls it without a null check.
     */
    public DeleteClickListener deleteClickListener;
    public RequirementsAdapter(Context context, List<FindOtherBean.ListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RequirementViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_requirements, viewGroup, false);
        return new RequirementViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RequirementViewHolder querenAdd2Holder, int i) {
        querenAdd2Holder.tv_carname.setText(list.get(i).getCatItem());
        querenAdd2Holder.tv_carname_price.setText(list.get(i).getRemarks());

        // The bean is flipped before the callback, so true becomes false and false becomes true
        // before the listener reads it.
        querenAdd2Holder.cb_carname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(list.get(i).isCheck()){
                    list.get(i).setCheck(false);
                }else{
                    list.get(i).setCheck(true);
                }
                // Receives the bind-time index and the live CheckBox, so it can read the new state
                // from either the list or the view.
                deleteClickListener.onDeleteClick(i,querenAdd2Holder.cb_carname);
            }
        });

        // Runs after the listener is attached, but setChecked fires no OnClickListener, so binding
        // never toggles the bean or calls the listener.
        querenAdd2Holder.cb_carname.setChecked(list.get(i).isCheck());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void setDeleteClickListener(DeleteClickListener deleteClickListener){
        this.deleteClickListener=deleteClickListener;
    }
    public interface DeleteClickListener{
        void onDeleteClick(int position, CheckBox tvDetail);
    }

    class RequirementViewHolder extends RecyclerView.ViewHolder {
        TextView tv_carname,tv_carname_price;
        CheckBox cb_carname;

        public RequirementViewHolder(View itemview) {
            super(itemview);
            tv_carname = itemview.findViewById(R.id.tv_carname);
            tv_carname_price=itemview.findViewById(R.id.tv_carname_price);
            cb_carname=itemview.findViewById(R.id.cb_carname);
        }
    }
}
