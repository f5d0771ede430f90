/*
 * Lists report entries: each row shows the service number, a type label, the creation date and a
 * status label, and tapping it opens a detail screen chosen by the order type. Type 1 starts
 * KetubbahDetailActivity and type 2 starts PersonReportDetailActivity, both given the row's seqId
 * and the type under "report_type". For a type other than 1 or 2, a tap starts nothing and the
 * type text is not set. For a status outside 0 to 2, the status text is not set either.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.ReportListBean;
import com.quanelio.hbb.user.my.KetubbahDetailActivity;
import com.quanelio.hbb.user.my.PersonReportDetailActivity;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {
    private Context context;
    /**
     * Read by index on each bind and click; the adapter never changes it.
     */
    private List<ReportListBean.ListDTO> datalist;

    public ReportAdapter(Context context, List<ReportListBean.ListDTO> datalist) {
        this.context = context;
        this.datalist = datalist;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_report_list, viewGroup, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder reportViewHolder, int i) {
        reportViewHolder.tv_report_num.setText("报案订单号："+datalist.get(i).getServiceNum());
        // Held as Integer and unboxed by the == 1 and == 2 tests, so a null order type throws
        // NullPointerException during bind.
        Integer orderType = datalist.get(i).getOrderType();
        // Only 1 and 2 write the type text; for any other value the view keeps what the layout or
        // a previously bound row left there.
        if(orderType==1){
            reportViewHolder.tv_report_type.setText("货物保障");
        }else if(orderType==2){
            reportViewHolder.tv_report_type.setText("意外受伤");
        }
        reportViewHolder.tv_report_apply_time.setText("申请时间："+datalist.get(i).getCreateDate());
        // A new listener replaces the old one on every bind, capturing this row's orderType and
        // index i.
        reportViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(orderType==1){
                    // The extras carry the row's seqId and the type, so the target screen can load
                    // that one report.
                    Intent intent=new Intent(context, KetubbahDetailActivity.class);
                    intent.putExtra("seqId",datalist.get(i).getSeqId());
                    intent.putExtra("report_type",orderType);
                    context.startActivity(intent);
                }else if(orderType==2){
                    Intent intent=new Intent(context, PersonReportDetailActivity.class);
                    intent.putExtra("seqId",datalist.get(i).getSeqId());
                    intent.putExtra("report_type",orderType);
                    context.startActivity(intent);
                }
            }
        });
        // Status codes 0, 1 and 2 each map to one label; any other code leaves the status text
        // unchanged.
        if(datalist.get(i).getOrderStatus()==0){
            reportViewHolder.tv_status.setText("待受理");
        }else if(datalist.get(i).getOrderStatus()==1){
            reportViewHolder.tv_status.setText("已受理");
        }else if(datalist.get(i).getOrderStatus()==2){
            reportViewHolder.tv_status.setText("已完结");
        }

    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_report_num, tv_report_type, tv_report_apply_time, tv_status;

        public ReportViewHolder(View itemview) {
            super(itemview);
            tv_report_num = itemview.findViewById(R.id.tv_report_num);
            tv_report_type = itemview.findViewById(R.id.tv_report_type);
            tv_report_apply_time = itemview.findViewById(R.id.tv_report_apply_time);
            tv_status = itemview.findViewById(R.id.tv_status);
        }
    }
}
