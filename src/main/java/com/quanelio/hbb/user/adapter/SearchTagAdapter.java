/*
 * Feeds a tag flow layout through BaseAdapter with category labels, drawing clicked tags in
 * color_f54b4a with a shape_red_border background and others in color_666666 with no background.
 * Through OnInitSelectedPosition the layout can ask which positions start selected, answered from
 * each item's isClicked flag. Items come from setCondListBeans, which keeps the caller's list, or
 * from clearAndAddAll and onlyAddAll, which edit the held list in place and notify.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.bean.HomeRecommendSubFilterCategory;
import com.quanelio.hbb.user.utils.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class SearchTagAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private List<HomeRecommendSubFilterCategory> condListBeans;


    public SearchTagAdapter(Context context) {
        this.mContext = context;
        condListBeans=new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself, swapping null for an empty list so the add methods never
     * meet null; it does not notify, so the view refreshes only when something else triggers it.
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
        // A fresh view is inflated on every call and the convertView argument is not used, so no
        // colour or background carries over between positions.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.zsz_good_category_tag_view,null);
        TextView textView =  inflate.findViewById(R.id.tv_zsz_category_item);
        textView.setText(condListBeans.get(i).label_name);
        if(condListBeans.get(i).isClicked){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_f54b4a));
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_red_border));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            // The background is cleared explicitly so unclicked tags show none.
            textView.setBackground(null);
        }
        return inflate;
    }

    public void onlyAddAll(List<HomeRecommendSubFilterCategory> addDatas) {
        // Appends to the held list, which may be the caller's own list from setCondListBeans, so
        // that list grows too.
        condListBeans.addAll(addDatas);
        notifyDataSetChanged();
    }
    public void clearAndAddAll(List<HomeRecommendSubFilterCategory> addDatas){
        // Clearing first makes this a full replace; if addDatas is the held list itself, the clear
        // empties it and nothing is added back.
        condListBeans.clear();
        onlyAddAll(addDatas);
    }

    @Override
    public boolean isSelectedPosition(int i) {//默认选中或者全选
        return condListBeans.get(i).isClicked;
    }


}
