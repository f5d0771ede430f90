/*
 * Lists nearby points of interest from a location lookup result, showing each one's title, address
 * and distance. A tap on a row is reported by its position to an onItemClickListener. The data
 * list is the one given to the constructor, so the row count always follows its current size.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.LocationBean;

import java.util.List;

public class NearAddressAdapter extends RecyclerView.Adapter<NearAddressAdapter.NearAddressViewHolder> {
    private Context context;
    /**
     * Each element of this nested result type becomes exactly one row.
     */
    private List<LocationBean.ResultDTO.PoisDTO> datalist;
    public NearAddressAdapter(Context context,List<LocationBean.ResultDTO.PoisDTO> datalist){
        this.context=context;
        this.datalist=datalist;
    }

    @Override
    public NearAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_nearaddress,parent,false);
        return new NearAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NearAddressViewHolder holder, int position) {
        holder.tv_address.setText(datalist.get(position).getTitle());
        holder.tv_address_detail.setText(datalist.get(position).getAddress());
        // The distance is shown as returned, in metres, e.g. 1204 becomes "1204m".
        holder.tv_address_distance.setText(datalist.get(position).getDistance()+"m");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called with no null check, so setOnItemCLickListener must run before any row can
                // be tapped. The position passed is the one captured when the row was bound.
                cLickListener.onItemClick(position);
            }
        });
    }
    /**
     * Holds one listener only; calling the setter again replaces it.
     */
    private onItemClickListener cLickListener;
    public void setOnItemCLickListener(onItemClickListener listener){
        this.cLickListener=listener;
    }
    public interface onItemClickListener{
        void onItemClick(int position);
    }
    @Override
    public int getItemCount() {
        return datalist.size();
    }

    class NearAddressViewHolder extends RecyclerView.ViewHolder {
        TextView tv_address_detail,tv_address,tv_address_distance;

        public NearAddressViewHolder(View itemView) {
            super(itemView);
            tv_address=itemView.findViewById(R.id.tv_address);
            tv_address_detail=itemView.findViewById(R.id.tv_address_detail);
            tv_address_distance=itemView.findViewById(R.id.tv_address_distance);
        }
    }
}
