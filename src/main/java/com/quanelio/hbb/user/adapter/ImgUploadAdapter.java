/*
 * Shows one row per ImgBean for an image upload picker. An item of type 0 is drawn as the upload
 * placeholder icon with its delete button hidden, and any other type has its imgUrl loaded through
 * Glide with the delete button shown. Taps on the image and on the delete icon go, with the row
 * position, to a single ImgUploadItemClickListener set by the caller; with no listener set, taps
 * do nothing. The list starts empty, and setImgBeanList replaces it whole and redraws every row.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.ImgBean;

import java.util.ArrayList;
import java.util.List;

public class ImgUploadAdapter extends RecyclerView.Adapter<ImgUploadAdapter.ImgcViewHolder> {
    private final Context mContext;
    private ImgUploadItemClickListener listener;
    private List<ImgBean> imgBeanList;
    public ImgUploadAdapter(Context context){
        mContext=context;
        imgBeanList = new ArrayList<>();
    }
    public void setListener(ImgUploadItemClickListener listener) {
        this.listener = listener;
    }
    public interface ImgUploadItemClickListener {
        void onItemClick(int position);
        void onItemDelClick(int position);
    }

    public void setImgBeanList(List<ImgBean> list){
        // Keeps the caller's list object itself, so later edits to that list show on screen only
        // after another notify call.
        this.imgBeanList=list;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return imgBeanList.size();
    }


    @Override
    public ImgcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.img_upload_item,parent,false);
        return new ImgcViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public void onBindViewHolder(ImgcViewHolder holder,final int position) {
        // Type 0 marks the add-image slot; every other type value is treated as an uploaded image
        // that can be deleted.
        if (imgBeanList.get(position).getType() == 0) {
            holder.del.setVisibility(View.GONE);
            // Cancels any Glide load still pending for this recycled view, so an earlier photo
            // cannot arrive later and replace the placeholder icon.
            Glide.with(mContext).clear(holder.img);
            holder.img.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.icon_upload));
        }else {
            holder.del.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgBeanList.get(position).getImgUrl()).into(holder.img);
        }
         // The position is fixed when the row is bound, so the listener gets the index the row had
         // at its last bind.
         holder.img.setOnClickListener(view->{
             if (listener != null) {
                 listener.onItemClick(position);
             }
         });
         holder.del.setOnClickListener(view -> {
             if (listener != null) {
                 listener.onItemDelClick(position);
             }
         });
    }

    class ImgcViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageView del;
        public ImgcViewHolder(View view) {
            super(view);
            img =view.findViewById(R.id.img);
            del =view.findViewById(R.id.iv_delete);
        }
    }
}
