/*
 * Feeds a tag flow layout through BaseAdapter, showing each category label only up to its first
 * "/". Clicked tags get color_28AE3D text and others color_666666. The background is left as the
 * layout defines it. OnInitSelectedPosition lets the layout query each item's isClicked flag to
 * decide the initial selection. The list comes from setCondListBeans by reference, or from
 * clearAndAddAll and onlyAddAll, which change it in place and notify.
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

public class SearchTagAdapter2 extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    private List<HomeRecommendSubFilterCategory> condListBeans;


    public SearchTagAdapter2(Context context) {
        this.mContext = context;
        condListBeans=new ArrayList<>();
    }

    /**
     * Stores the given list as-is, or an empty list for null, without notifying the adapter.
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
        // Each call inflates a new view with a null root, so the tag's size comes from the flow
        // layout rather than the layout's root params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.zsz_good_category_tag_view,null);
        TextView textView =  inflate.findViewById(R.id.tv_zsz_category_item);
        // "Van/4.2m" shows "Van", a label without "/" shows whole, and a label made only of
        // slashes splits to an empty array, so [0] throws.
        textView.setText(condListBeans.get(i).label_name.split("/")[0]);
        if(condListBeans.get(i).isClicked){
            textView.setTextColor(mContext.getResources().getColor(R.color.color_28AE3D));
        }else{
            textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        return inflate;
    }

    public void onlyAddAll(List<HomeRecommendSubFilterCategory> addDatas) {
        // Mutates the held list in place, which is the caller's list when setCondListBeans
        // supplied it.
        condListBeans.addAll(addDatas);
        notifyDataSetChanged();
    }
    public void clearAndAddAll(List<HomeRecommendSubFilterCategory> addDatas){
        // Full replace; passing the held list itself would clear it before the copy and leave it
        // empty.
        condListBeans.clear();
        onlyAddAll(addDatas);
    }

    @Override
    public boolean isSelectedPosition(int i) {//默认选中或者全选
        return condListBeans.get(i).isClicked;
    }


}
