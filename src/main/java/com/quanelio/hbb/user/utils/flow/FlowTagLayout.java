/*
 * Fills a FlowLayout with one child view per adapter item. A SparseBooleanArray keeps a checked
 * flag for each position alongside each child's selected state. setAdapter registers an observer,
 * so every data change reruns reloadTags, which discards all views and flags. Taps go through
 * onTagClick, which updates flags and views together and then reports. setTagCheckedMode can be
 * called at any time and takes effect on the next tap.
 */
package com.quanelio.hbb.user.utils.flow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ListAdapter;

import com.quanelio.hbb.user.utils.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签流式布局：标签来自 ListAdapter，可单选或多选。
 * The tags are rebuilt whenever the adapter notifies a change, and each tag starts selected as
 * the adapter's OnInitSelectedPosition says. Check modes: 0 none, 1 single (tapping a tag selects
 * only it, tapping the selected tag again clears it), 2 multi (each tap toggles). The click
 * listener hears every tap; after a tap in modes 1 and 2 the select listener gets the selected
 * positions. A selected tag's view is setSelected(true).
 */
public class FlowTagLayout extends FlowLayout {

    private static final int CHECKED_NONE = 0;
    private static final int CHECKED_SINGLE = 1;
    private static final int CHECKED_MULTI = 2;

    private ListAdapter adapter;
    private DataSetObserver observer;
    private int tagCheckMode = CHECKED_NONE;
    private final SparseBooleanArray checked = new SparseBooleanArray();
    /**
     * The row cap used only while limiting is switched on. It is kept separately, so
     * setIsLimitLine(false) followed by setIsLimitLine(true) restores it.
     */
    private int limitLineCount = Integer.MAX_VALUE;
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onTagSelectListener;

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is removed first, so a replaced adapter no longer triggers
        // reloads of this layout. The new adapter must not be null, because it is registered right
        // away.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                reloadTags();
            }
        };
        adapter.registerDataSetObserver(observer);
        // Registering an observer does not fire onChanged, so the tags are built here once
        // straight away.
        reloadTags();
    }

    public void setTagCheckedMode(int tagCheckMode) {
        this.tagCheckMode = tagCheckMode;
    }

    public void setIsLimitLine(boolean isLimitLine) {
        // With false, Integer.MAX_VALUE is passed instead of the stored count. The count itself
        // stays for the next call with true.
        setMaxRowCount(isLimitLine ? limitLineCount : Integer.MAX_VALUE);
    }

    //设置最多显示的行数（同时打开行数限制）
    public void setLimitLineCount(int limitLineCount) {
        this.limitLineCount = limitLineCount;
        setIsLimitLine(true);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    private void reloadTags() {
        removeAllViews();
        // Views and flags restart together, so index i in checked always matches child i.
        checked.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A per-iteration copy, because the click lambda needs an effectively final index.
            final int position = i;
            // convertView is null, so each reload asks the adapter for fresh views instead of
            // reusing old children.
            View tag = adapter.getView(i, null, this);
            // An adapter that doesn't implement OnInitSelectedPosition starts with every tag
            // unselected.
            boolean selected = adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i);
            checked.put(i, selected);
            tag.setSelected(selected);
            tag.setOnClickListener(v -> onTagClick(v, position));
            addView(tag);
        }
    }

    private void onTagClick(View view, int position) {
        if (onTagClickListener != null) {
            // The click listener runs before any selection change, so it sees the state as it was
            // before the tap.
            onTagClickListener.onItemClick(this, view, position);
        }
        if (tagCheckMode == CHECKED_SINGLE) {
            // This is read before the clearing loop, which would otherwise lose it. Example:
            // tapping selected tag 2 gives wasSelected true, every flag goes false, then tag 2 is
            // set to false, which leaves nothing selected.
            boolean wasSelected = checked.get(position);
            for (int i = 0; i < getChildCount(); i++) {
                checked.put(i, false);
                getChildAt(i).setSelected(false);
            }
            checked.put(position, !wasSelected);
            view.setSelected(!wasSelected);
        } else if (tagCheckMode == CHECKED_MULTI) {
            checked.put(position, !checked.get(position));
            view.setSelected(checked.get(position));
        } else {
            // Mode 0, or any unknown value, stops here: no state changes and no select callback.
            return;
        }
        if (onTagSelectListener != null) {
            List<Integer> selectedList = new ArrayList<>();
            // Positions are walked in ascending order. Example: flags {0:true, 1:false, 2:true}
            // produce [0, 2].
            for (int i = 0; i < getChildCount(); i++) {
                if (checked.get(i)) {
                    selectedList.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selectedList);
        }
    }
}
