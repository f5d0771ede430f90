/*
 * Drives an editable picture grid: each RemarkImgBean row shows its image, or a camera placeholder
 * when its URL is empty. A type of 0 marks a row that hides the delete badge and asks the listener
 * to add a picture when tapped. Any other type shows the badge, which reports that row's position
 * for deletion. The adapter never edits the list itself; the new contents come back through
 * setList, which redraws all rows.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.RemarkImgBean;

import java.util.List;

public class RemarkImgAdapter extends RecyclerView.Adapter<RemarkImgAdapter.PicViewHolder> {
    private Context context;
    private List<RemarkImgBean> list;
    /**
     * Looked up at click time and null-checked, so it can be set before or after rows are bound.
     */
    private RemarkImgDelListener listener;

    public void setListener(RemarkImgDelListener listener) {
        this.listener = listener;
    }

    public RemarkImgAdapter(Context context, List<RemarkImgBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Reference replaced, not copied, then every visible row rebinds so positions given to the
     * listener match the new list.
     */
    public void setList(List<RemarkImgBean> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remark_pic, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        // Type 0 hides the badge; any other value, such as 1, shows it.
        if (list.get(position).getType() ==0){
            holder.img_del.setVisibility(View.GONE);
        }else{
            holder.img_del.setVisibility(View.VISIBLE);
        }
        // Clearing the Glide request first keeps a still-running load for a recycled row from
        // overwriting the camera placeholder.
        if (TextUtils.isEmpty(list.get(position).getUrl())){
            Glide.with(context).clear(holder.iv_remark);
            holder.iv_remark.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_camrea));
        }else {
            Glide.with(context).load(list.get(position).getUrl()).into(holder.iv_remark);
        }
        // Reports the position captured at bind time; the listener decides what deletion means.
        holder.img_del.setOnClickListener(view -> {
            if (listener!=null){
                listener.delItemClick(position);
            }
        });
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a type-0 row reacts to taps on the whole item; taps elsewhere on other rows
                // do nothing here.
                if (list.get(position).getType() ==0){
                    if (listener!=null){
                        listener.addItemClick();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout item;
        ImageView iv_remark;
        ImageView img_del;

        public PicViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            iv_remark = itemView.findViewById(R.id.iv_remark);
            img_del = itemView.findViewById(R.id.img_del);
        }
    }
    public interface RemarkImgDelListener {
        void addItemClick();
        void delItemClick(int pos);
    }
}
