/*
 * Binds each enterprise entry to a row that shows its logo, name and contact phone. The list is
 * fixed when the adapter is constructed, and rows have no click handling.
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

import com.bumptech.glide.Glide;
import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.CustEnterpriseApplyBean;

import java.util.List;

/**
 * 放心企业：企业图片、名称和联系电话。
 */
public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {
    private Context context;
    /**
     * Held by reference from the constructor. getItemCount reads its size on each layout, so after
     * changing the list the caller must notify the adapter.
     */
    private List<CustEnterpriseApplyBean.ListDTO> list;

    public CompanyAdapter(Context context, List<CustEnterpriseApplyBean.ListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_company, parent, false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyViewHolder holder, int position) {
        CustEnterpriseApplyBean.ListDTO bean = list.get(position);
        holder.tv_enterprisename.setText(bean.getEnterpriseName());
        holder.tv_company_phone.setText(bean.getContactMobile());
        // Glide loads the logo URL asynchronously into the image view. Because row views are
        // reused, each bind starts a new load into that view, and this replaces the earlier
        // request, so a recycled row ends up showing this entry's logo.
        Glide.with(context).load(bean.getLogoUrl()).into(holder.iv_company_img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three views once per inflated row, so binding does no view lookups.
     */
    class CompanyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_company_img;
        TextView tv_enterprisename;
        TextView tv_company_phone;

        public CompanyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_company_img = itemView.findViewById(R.id.iv_company_img);
            tv_enterprisename = itemView.findViewById(R.id.tv_enterprisename);
            tv_company_phone = itemView.findViewById(R.id.tv_company_phone);
        }
    }
}
