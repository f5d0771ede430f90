/*
 * Feeds a tag flow layout through BaseAdapter with full category labels drawn from the select_car
 * layout. Clicked items get color_28AE3D text and the rest color_666666. OnInitSelectedPosition
 * answers the layout's initial-selection query from each item's isClicked flag. The list is either
 * adopted by reference through setCondListBeans or edited in place by clearAndAddAll and
 * onlyAddAll, which notify.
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

public class SelectCarAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private List<HomeRecommendSubFilterCategory> condListBeans;


    public SelectCarAdapter(Context context) {
        this.mContext = context;
        condListBeans=new ArrayList<>();
    }

    /**
     * Adopts the reference without copying; null becomes an empty list, and no notify is sent.
     */
    public void setCondListBeans(List<HomeRecommendSubFilterCategory> condListBeans) {
        this.condListBeans = condListBeans;
        if (condListBeans ==null){
            this.condListBeans=new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return condListBeans==null?0:condListBeans.size();
    }


    @Override
    public Object getItem(int i) {
        return condListBeans==null?null:condListBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated anew on every call with a null root, leaving the recycled view argument unused.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.select_car,null);
        TextView textView =  inflate.findViewById(R.id.tv_zsz_category_item);
        textView.setText(condListBeans.get(i).label_name);
        // Only the text colour reflects selection; the fresh view needs no reset of other state.
        if(condListBeans.get(i).isClicked){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_28AE3D));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        return inflate;
    }

    public void onlyAddAll(List<HomeRecommendSubFilterCategory> addDatas) {
        // Grows the held list, which may be the caller's own, then redraws.
        condListBeans.addAll(addDatas);
        notifyDataSetChanged();
    }
    public void clearAndAddAll(List<HomeRecommendSubFilterCategory> addDatas){
        condListBeans.clear();
        onlyAddAll(addDatas);
    }

    @Override
    public boolean isSelectedPosition(int i) {//默认选中或者全选
        return condListBeans.get(i).isClicked;
    }


}
