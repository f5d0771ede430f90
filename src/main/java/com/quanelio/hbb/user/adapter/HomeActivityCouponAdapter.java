/*
 * Shows coupon activity cards from HomeActivityCouponListBean.ListModel entries. Each card has a
 * usage label chosen from the item's applicable type, the activity name and a date range. Tapping
 * the action text sends the activity ID of the first entry in the item's acDto list to the
 * listener.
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
import com.quanelio.hbb.user.bean.HomeActivityCouponListBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeActivityCouponAdapter extends RecyclerView.Adapter<HomeActivityCouponAdapter.HomeActivityCouponViewHolder> {
    private List<HomeActivityCouponListBean.ListModel> listData;
    private Context context;

    /**
     * Optional: taps are ignored until setListener is called.
     */
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public HomeActivityCouponAdapter(Context context, List<HomeActivityCouponListBean.ListModel> list) {
        this.context = context;
        listData = list;
    }

    @NonNull
    @NotNull
    @Override
    public HomeActivityCouponAdapter.HomeActivityCouponViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_activity_coupon, parent, false);
        return new HomeActivityCouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull HomeActivityCouponAdapter.HomeActivityCouponViewHolder holder, int position) {
        // Matching is case-insensitive. The four known type codes each map to a restricted-use
        // label, and any other value gets the fallback label.
        if(listData.get(position).getApplicableType().equalsIgnoreCase("PULL_CARGO"))
            holder.tv_type.setText("仅限[同城拉货]使用");
        else if (listData.get(position).getApplicableType().equalsIgnoreCase("CHANGE_HOUSE"))
            holder.tv_type.setText("仅限[同城搬家]使用");
        else if(listData.get(position).getApplicableType().equalsIgnoreCase("HIRE_WORKER"))
            holder.tv_type.setText("仅限[同城劳务工]使用");
        else if(listData.get(position).getApplicableType().equalsIgnoreCase("RENT_CAR"))
            holder.tv_type.setText("仅限[同城租车]使用");
        else
            holder.tv_type.setText("通用券");
        holder.tv_title.setText(listData.get(position).getActivityName());
        // Keeps only the text before the first space of the start and end values, dropping any
        // time part, and joins the two with a tilde.
        holder.tv_time.setText("活动时间:" + listData.get(position)
                .getStartDate().split(" ")[0] + "~" + listData.get(position)
                .getEndDate().split(" ")[0]);
        holder.tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a listener and a non-empty acDto list. Only the first entry's activity ID
                // is sent; otherwise the tap does nothing.
                if(listener != null&&listData.get(position).getAcDtoList()!=null&&listData.get(position).getAcDtoList().size()>0){
                    listener.onClickAction(listData.get(position).getAcDtoList().get(0).getActivityId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class HomeActivityCouponViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_type;
        TextView tv_click;

        public HomeActivityCouponViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_click = itemView.findViewById(R.id.tv_click);

        }
    }

    public interface OnClickListener {
        void onClickAction(String activityId);
    }

}
