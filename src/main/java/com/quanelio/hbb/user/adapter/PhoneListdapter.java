/*
 * Lists phone number strings, one per row. Tapping a row passes that row's number string to the
 * registered listener, not its position.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;

import java.util.List;

public class PhoneListdapter extends RecyclerView.Adapter<PhoneListdapter.BankViewHolder> {
    private Context context;
    private List<String> list;

    /**
     * While null, taps on rows are ignored because the click handler checks it first.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(String phone);
    }

    public PhoneListdapter(Context context, List<String> list) {
        this.context = context;
        // Kept as the reference passed in; the adapter has no setter and never notifies, so the
        // caller owns updates to this list.
        this.list = list;
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_phone_number, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BankViewHolder holder, int position) {
        holder.tv_phone.setText(list.get(position));
         holder.tv_phone.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (onItemClickListener != null){
                     // The number is read from the list at click time using the position captured
                     // when the row was bound.
                     onItemClickListener.onItemClick(list.get(position));
                 }
             }
         });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the single TextView lookup once per inflated row.
     */
    class BankViewHolder extends RecyclerView.ViewHolder{
        TextView tv_phone;
        public BankViewHolder(View view){
            super(view);
            tv_phone = view.findViewById(R.id.tv_phone);
        }
    }
}
