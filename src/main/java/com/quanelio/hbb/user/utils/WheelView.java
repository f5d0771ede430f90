/*
 * A vertical ScrollView holding one LinearLayout of fixed-height text rows: OFFSET blank rows,
 * then the items, then OFFSET blank rows, so the first and last items can reach the middle. Scroll
 * position and index are tied by y = index × itemHeight. onScrollChanged derives selectedIndex
 * from the scroll, setSeletion sets it and scrolls to match, and refreshRows recolours the row at
 * selectedIndex + OFFSET. After the finger lifts, snapTask checks the scroll every 50 ms and, once
 * it has stopped, settles on the selected row.
 */
package com.quanelio.hbb.user.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quanelio.hbb.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择：显示 2 * OFFSET + 1 行，中间一行是选中项。The selected index follows the scroll
 * position (the nearest row); when the finger lifts and the scroll has stopped, the wheel snaps
 * onto that row.
 */
public class WheelView extends ScrollView {

    //选中行上下各显示的行数
    private static final int OFFSET = 2;

    private final LinearLayout container;
    /**
     * 40 dp per row. The same value fixes the view's height in onMeasure.
     */
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private int lastScrollY;

    private final Runnable snapTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // Compares with the position seen 50 ms earlier. Any change means a fling is still
            // running, so the task checks again later.
            if (y != lastScrollY) {
                //还在滚动
                lastScrollY = y;
                postDelayed(this, 50);
            } else if (y != selectedIndex * itemHeight) {
                // The scroll is still, so selectedIndex already holds the nearest row. This call
                // centres that row exactly.
                smoothScrollTo(0, selectedIndex * itemHeight);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        itemHeight = ScreenUtil.dp2px(context, 40);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setItems(List<String> list) {
        // Copied so that later changes to the caller's list cannot fall out of step with the rows.
        items = new ArrayList<>(list);
        container.removeAllViews();
        for (int i = 0; i < OFFSET; i++) {
            container.addView(createRow(""));
        }
        for (String item : items) {
            container.addView(createRow(item));
        }
        for (int i = 0; i < OFFSET; i++) {
            container.addView(createRow(""));
        }
        // Every new list starts at its first item.
        setSeletion(0);
    }

    /**
     * position must lie in 0..items.size()-1, because getSeletedItem indexes items with it
     * directly.
     */
    public void setSeletion(int position) {
        selectedIndex = position;
        refreshRows();
        // Posted so that the scroll runs after layout, when the content is tall enough to scroll
        // that far.
        post(() -> scrollTo(0, selectedIndex * itemHeight));
    }

    public String getSeletedItem() {
        // Needs a non-empty list, because items.get throws for an index outside it.
        return items.get(selectedIndex);
    }

    public int getSeletedIndex() {
        return selectedIndex;
    }

    private TextView createRow(String text) {
        TextView row = new TextView(getContext());
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setSingleLine(true);
        row.setText(text);
        return row;
    }

    //选中行深色，其余灰色
    private void refreshRows() {
        for (int i = 0; i < container.getChildCount(); i++) {
            TextView row = (TextView) container.getChildAt(i);
            row.setTextColor(ContextCompat.getColor(getContext(),
                    i == selectedIndex + OFFSET ? R.color.color_28AE3D : R.color.text_gary));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to 2 * OFFSET + 1 rows whatever the parent asks: with OFFSET 2 and 40
        // dp rows, that is 200 dp.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (OFFSET * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Guards the clamp below, which would reach -1 when there are no items.
        if (items.isEmpty()) {
            return;
        }
        // Picks the nearest row by rounding and clamps it to the item range. Example: itemHeight
        // 100 px, t = 149 gives 1.49, which rounds to 1, and t = 150 gives 2.
        int index = Math.min(Math.max(Math.round((float) t / itemHeight), 0), items.size() - 1);
        if (index != selectedIndex) {
            selectedIndex = index;
            refreshRows();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Records the starting point for snapTask's movement check, and drops any snap still
            // pending from an earlier lift.
            lastScrollY = getScrollY();
            removeCallbacks(snapTask);
            postDelayed(snapTask, 50);
        }
        // ScrollView still handles the touch as usual, including the fling that snapTask waits
        // out.
        return super.onTouchEvent(ev);
    }
}
