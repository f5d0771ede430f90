/*
 * Feeds a tag-style layout with labels from a list of filter categories, coloring each label by
 * whether its category is marked clicked. Through OnInitSelectedPosition, the same isClicked flag
 * tells the layout which positions start selected. The list can be swapped with setCondListBeans,
 * which substitutes an empty list for null. It can also be edited in place with onlyAddAll and
 * clearAndAddAll, which also refresh the views.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.HomeRecommendSubFilterCategory;
import com.quanelio.hbb.user.utils.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class WorkerTagAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private List<HomeRecommendSubFilterCategory> condListBeans;

    public WorkerTagAdapter(Context context) {
        mContext = context;
        this.condListBeans = new ArrayList<>();
    }

    /**
     * Keeps the given list itself, so later onlyAddAll or clearAndAddAll calls change that
     * caller's list. Unlike those two methods, this one does not notify.
     */
    public void setCondListBeans(List<HomeRecommendSubFilterCategory> condListBeans) {
        this.condListBeans = condListBeans;
        if (condListBeans == null) {
            this.condListBeans = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return condListBeans == null ? 0 : condListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return condListBeans == null ? null : condListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new view with no parent on every call and ignores convertView, so text and
        // color are always set from scratch.
        View view = LayoutInflater.from(mContext).inflate(R.layout.worker_tag_view, null);
        TextView tv = view.findViewById(R.id.tv_woker_item);
        tv.setText(condListBeans.get(position).label_name);
        // The flag is read when the view is built, so a changed flag shows its new color only once
        // getView runs again.
        if (condListBeans.get(position).isClicked) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_28AE3D));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));

        }
        return view;
    }

    public void onlyAddAll(List<HomeRecommendSubFilterCategory> condListBeans) {
        this.condListBeans.addAll(condListBeans);
        this.notifyDataSetChanged();
    }

    public void clearAndAddAll(List<HomeRecommendSubFilterCategory> condListBeans) {
        // Clears and refills before the single notify done inside onlyAddAll.
        this.condListBeans.clear();
        onlyAddAll(condListBeans);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Returns the same flag that colors the label, and throws for a position outside the list.
        return this.condListBeans.get(position).isClicked;
    }
}
