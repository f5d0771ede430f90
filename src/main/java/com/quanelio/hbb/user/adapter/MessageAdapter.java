/*
 * Lists messages with one title per row and reports a tap on a title to an
 * OnMessageItemClickListener. The listener gets the whole MessageBean instead of an index. The
 * list passed to the constructor is used as it is. With no listener set, taps are ignored.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MsgViewHolder> {
    private OnMessageItemClickListener listener;
    private Context context;
    private List<MessageBean> list;
    public MessageAdapter(Context context, List<MessageBean> list){
        this.context=context;
        this.list=list;
    }
    public void setListener(OnMessageItemClickListener listener) {
        this.listener = listener;
    }
    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg,parent,false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, int position) {
        holder.tv_title.setText(list.get(position).getMessageTitle());
        holder.tv_title.setOnClickListener(view -> {
            if (listener != null) {
                // Looks the bean up when the tap happens, using the position from bind time, so
                // the listener gets whatever item is at that index in the list at that moment.
                listener.onItemClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MsgViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public MsgViewHolder(View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * 消息详情点击监听
     */
    public interface OnMessageItemClickListener {
        void onItemClick(MessageBean bean);
    }
}
