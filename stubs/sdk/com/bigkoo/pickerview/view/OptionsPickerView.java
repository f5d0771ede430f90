/* Stand-in for Android-PickerView's OptionsPickerView (not served): a Dialog, built in code, with a title bar and
   a list of the options (text = toString()); a tap selects, submit reports the selected index. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder options;
    private List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
        selected = options.selectOption1;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        Dialog dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The whole window shows the outside colour; the picker sits at its bottom.
        FrameLayout outside = new FrameLayout(options.context);
        outside.setBackgroundColor(options.outSideColor);
        outside.setOnClickListener(v -> dialog.cancel());
        LinearLayout picker = new LinearLayout(options.context);
        picker.setOrientation(LinearLayout.VERTICAL);
        picker.setBackgroundColor(options.bgColor);
        picker.setClickable(true);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        TextView cancel = text(options.cancelText, options.cancelColor);
        TextView title = text(options.titleText, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView submit = text(options.submitText, options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        picker.addView(bar);

        LinearLayout list = new LinearLayout(options.context);
        list.setOrientation(LinearLayout.VERTICAL);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (i > 0) {
                // Dividers go between every pair of rows here. The library's WheelView draws its
                // divider lines only around the centre (selected) item.
                View divider = new View(options.context);
                divider.setBackgroundColor(options.dividerColor);
                list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // Every item's label comes from String.valueOf, so a null item shows as "null". The
            // library's wheel uses getPickerViewText() for items that implement IPickerViewData,
            // so such items show different text here.
            TextView row = text(String.valueOf(items.get(i)), Color.GRAY);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(options.contentTextSize);
            final int index = i;
            row.setOnClickListener(v -> {
                selected = index;
                mark(rows);
            });
            rows.add(row);
            list.addView(row);
        }
        mark(rows);
        ScrollView scroll = new ScrollView(options.context);
        scroll.addView(list);
        picker.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                options.context.getResources().getDisplayMetrics().heightPixels / 3));
        outside.addView(picker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (options.listener != null && selected >= 0 && selected < items.size()) {
                options.listener.onOptionsSelect(selected, 0, 0, v);
            }
        });
        dialog.setContentView(outside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0f);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    private void mark(List<TextView> rows) {
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).setTextColor(i == selected ? options.textColorCenter : Color.GRAY);
        }
    }

    private TextView text(String text, int color) {
        TextView view = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }
}
