/*
 * Shows exactly ten worker-type rows from a list of titles. The tenth row shows a fixed label with
 * an arrow instead of its title.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;

import java.util.List;

public class WorkerTypeAdapter extends RecyclerView.Adapter<WorkerTypeAdapter.WorkerViewHolder> {
    private Context context;
    private List<String> titlelist;

    public WorkerTypeAdapter(Context context, List<String> titlelist) {
        this.context = context;
        this.titlelist = titlelist;
    }

    @NonNull
    @Override
    public WorkerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_worker_type, parent, false);
        return new WorkerViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkerViewHolder holder, int position) {
        // Runs for every position including 9, so the title list must hold at least ten entries
        // even though the tenth title is overwritten.
        holder.tv_worker.setText(titlelist.get(position));
        // Position 9 is the last of the ten rows. The else branch hides the arrow again on holders
        // recycled from that row.
        if (position == 9) {

            holder.tv_worker.setText("更多");
            holder.iv_arrow.setVisibility(View.VISIBLE);
        } else {
            holder.iv_arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Always reports ten rows, whatever the list size. A shorter list makes onBindViewHolder
        // throw, and a longer one is cut off after nine titles.
        return 10;
    }

    class WorkerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_worker;
        ImageView iv_arrow;

        public WorkerViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_worker = itemView.findViewById(R.id.tv_worker);
            iv_arrow = itemView.findViewById(R.id.iv_arrow);
        }
    }
}
