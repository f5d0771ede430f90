/*
 * Lays children out left to right in rows, wraps when the next child would overflow the available
 * width, and aligns each row by horizontal gravity. onMeasure does all the placement. It measures
 * each child with margins, records the child's left, top and row in parallel arrays and each row's
 * used width in rowWidths, and stops placing children once maxRowCount rows are filled. onLayout
 * only reads those arrays, so it relies on a measure pass with the same children having run first.
 * setAdapter replaces all children with views made by a FlowLayoutAdapter.
 */
package com.quanelio.hbb.user.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.quanelio.hbb.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子 View 从左到右排，放不下就换行。
 * Attributes: flow_horizontal_spacing (or itemSpacing) between items, flow_vertical_spacing (or
 * lineSpacing) between rows, flow_max_row_count (items past the last row are not shown) and
 * flow_horizontal_gravity (left, center or right) for each row.
 */
public class FlowLayout extends ViewGroup {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final int horizontalGravity;
    /**
     * Not final, so setMaxRowCount can change it. The default Integer.MAX_VALUE means no limit.
     */
    private int maxRowCount;
    //每个子 View 在内容区里的位置和所在行，行号 -1 表示超出行数不显示
    private int[] childLeft = new int[0];
    private int[] childTop = new int[0];
    private int[] childRow = new int[0];
    /**
     * Used width of each row, including the spacing between items but not after the last one. It
     * is indexed by childRow.
     */
    private final List<Integer> rowWidths = new ArrayList<>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        // flow_horizontal_spacing wins, itemSpacing is only the fallback, and the spacing is 0
        // when neither is set.
        horizontalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flow_horizontal_spacing,
                a.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0));
        verticalSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_flow_vertical_spacing,
                a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0));
        maxRowCount = a.getInt(R.styleable.FlowLayout_flow_max_row_count, Integer.MAX_VALUE);
        // A Gravity constant, resolved against the layout direction in onLayout.
        horizontalGravity = a.getInt(R.styleable.FlowLayout_flow_horizontal_gravity, Gravity.LEFT);
        a.recycle();
    }

    public void setAdapter(FlowLayoutAdapter adapter) {
        // Existing children are removed first, so calling this again replaces the items instead of
        // appending to them.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            addView(adapter.createView(getContext(), this, i));
        }
    }

    /**
     * requestLayout triggers a new measure, which reassigns rows under the new limit.
     */
    protected void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width means no wrapping, so every child goes on one row.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        childLeft = new int[count];
        childTop = new int[count];
        childRow = new int[count];
        rowWidths.clear();
        int row = 0, x = 0, y = 0, rowHeight = 0, contentWidth = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Starts as hidden, and only a child that is actually placed gets a row. GONE children
            // and children past the row limit are laid out with zero size.
            childRow[i] = -1;
            if (row >= maxRowCount || child.getVisibility() == GONE) {
                continue;
            }
            // Measured against the parent's spec with no used space, so a child is never narrowed
            // to fit the space left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 check makes a child wider than the row take a row alone instead of
            // wrapping forever. Example: available 300, spacing 10, widths 120, 120, 120. After
            // two children x is 260, and 260 + 120 > 300, so the third child starts row 1 and
            // rowWidths gets 250.
            if (x > 0 && x + w > available) {
                //换行
                rowWidths.add(x - horizontalSpacing);
                contentWidth = Math.max(contentWidth, x - horizontalSpacing);
                y += rowHeight + verticalSpacing;
                x = 0;
                rowHeight = 0;
                // Wrapping onto a row past the limit leaves this child unplaced, and the row check
                // at the top of the loop skips every later child.
                if (++row >= maxRowCount) {
                    continue;
                }
            }
            childLeft[i] = x + lp.leftMargin;
            childTop[i] = y + lp.topMargin;
            childRow[i] = row;
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
        // x > 0 means the last row holds at least one child, so that row is closed here.
        if (x > 0) {
            rowWidths.add(x - horizontalSpacing);
            contentWidth = Math.max(contentWidth, x - horizontalSpacing);
            y += rowHeight;
        } else if (y > 0) {
            // The last wrap added spacing, but the new row received no child because the limit was
            // reached, so that trailing spacing is taken back.
            y -= verticalSpacing;
        }
        // resolveSize keeps an EXACTLY size as given and limits the wanted size to an AT_MOST
        // size.
        setMeasuredDimension(resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerWidth = r - l - getPaddingLeft() - getPaddingRight();
        // Absolute gravity turns START and END into LEFT and RIGHT for the layout direction, and
        // the mask drops any vertical bits.
        int gravity = Gravity.getAbsoluteGravity(horizontalGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Bounded by childRow.length in case children were added after the last measure.
        for (int i = 0; i < getChildCount() && i < childRow.length; i++) {
            View child = getChildAt(i);
            if (childRow[i] < 0) {
                // Zero-size bounds keep unplaced children from drawing.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Free space in this child's row: right gravity shifts the row by all of it, centre
            // gravity by half. Example: inner width 300 and row width 250 give free space 50 and a
            // centred offset of 25.
            int free = innerWidth - rowWidths.get(childRow[i]);
            int offset = gravity == Gravity.RIGHT ? free : gravity == Gravity.CENTER_HORIZONTAL ? free / 2 : 0;
            int left = getPaddingLeft() + offset + childLeft[i];
            int top = getPaddingTop() + childTop[i];
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Makes sure every child has MarginLayoutParams, which onMeasure casts to.
        return p instanceof MarginLayoutParams;
    }
}
