/*
 * Lists a plain string array, one item_good_type row per entry. A row tap passes that row's
 * position and string to the listener, if one is set.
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

import org.jetbrains.annotations.NotNull;

public class GoodTypeAdapter extends RecyclerView.Adapter<GoodTypeAdapter.GoodTypeViewHolder> {
    /**
     * Held by reference, and its length is the item count.
     */
    private String[] strings;

    private Context context;
    public GoodTypeAdapter(Context context, String[] strings)
    {
        this.context = context;
        this.strings=strings;
    }
    @NonNull
    @NotNull
    @Override
    public GoodTypeViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_good_type, parent, false);
        return new GoodTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull GoodTypeViewHolder holder, int position) {
        // Row text is the array entry at this position as it is at bind time.
        holder.tv_good_type.setText(strings[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until setOnItemClickListener has been given a listener.
                if(onItemClickListener!=null)
                onItemClickListener.onItemClick(position,strings[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return strings.length;
    }

    /**
     * One listener per adapter, public and also settable through setOnItemClickListener.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {

        public void onItemClick(int position, String content);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    class GoodTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tv_good_type;

        public GoodTypeViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            tv_good_type = itemView.findViewById(R.id.tv_good_type);
        }
    }
}
