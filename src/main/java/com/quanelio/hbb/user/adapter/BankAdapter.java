/*
 * Lists bank names as plain strings, one row each. A tap on a row reports that row's position
 * through DeleteClickListener. The adapter removes nothing itself; the listener decides what the
 * tap does.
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

import java.util.List;

/**
 * 银行名称列表。Tapping a row reports its position through DeleteClickListener.
 */
public class BankAdapter extends RecyclerView.Adapter<BankAdapter.BankViewHolder> {
    private Context context;
    /**
     * Held by reference from the constructor, with no setter or notify call here. After changing
     * the list, the caller must notify the adapter.
     */
    private List<String> list;
    private DeleteClickListener deleteClickListener;

    public BankAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @NonNull
    @Override
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        holder.tv_bank.setText(list.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (deleteClickListener != null) {
                // getAdapterPosition is read at tap time, so the position matches the list after
                // earlier removals that were notified. It is -1 while the row is being laid out.
                deleteClickListener.onDeleteClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BankViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bank;

        public BankViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_bank = itemView.findViewById(R.id.tv_bank);
        }
    }

    /**
     * Fires on a tap anywhere on the row, not only on a delete control.
     */
    public interface DeleteClickListener {
        void onDeleteClick(int position);
    }
}
