/*
 * Supplies the FlowLayout with one styled TextView per string in the list, treating a null list as
 * empty.
 */
package com.quanelio.hbb.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanelio.hbb.user.R;
import com.quanelio.hbb.user.utils.FlowLayout;
import com.quanelio.hbb.user.utils.FlowLayoutAdapter;
import com.quanelio.hbb.user.utils.ListUtils;

import java.util.List;

public class SortFlowLayoutAdapter extends FlowLayoutAdapter {

    private List<String> dataList;
    private int mCheckedPosition = -1;

    public SortFlowLayoutAdapter(List<String> dataList) {
        this.dataList = dataList;
    }

    @Override
    protected View createView(Context context, FlowLayout parent, int position) {
        // Builds a fresh TextView for each position. The text size 16 is in scaled pixels, while
        // the padding values are raw pixels.
        TextView view = new TextView(context);
        view.setTextSize(16);
        view.setTextColor(context.getResources().getColor(R.color.color_666666));
        view.setBackgroundResource(R.drawable.shape_white_2);
        view.setPadding(16, 6, 16, 6);
            view.setText(dataList.get(position));

        return view;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null when ListUtils.isEmpty reports the list as empty. Otherwise the entry comes
        // straight from List.get, so the position must be in range.
        if (ListUtils.isEmpty(dataList)) {
            return null;
        }
        return dataList.get(position);
    }
}
