/* Stand-in for Android-PickerView's OptionsPickerBuilder (not served): holds the settings for an OptionsPickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    public final Context context;
    public final OnOptionsSelectListener listener;
    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int contentTextSize = 18;
    public int dividerColor = Color.LTGRAY;
    public int selectOption1;
    public int bgColor = Color.WHITE;
    public int titleBgColor = Color.LTGRAY;
    public int cancelColor = Color.BLUE;
    public int submitColor = Color.BLUE;
    /**
     * The library's PickerOptions defaults the selected item's colour to a dark grey (0xFF2a2a2a);
     * this stub defaults it to pure black.
     */
    public int textColorCenter = Color.BLACK;
    public int outSideColor = 0x60000000;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        titleText = text;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    /** in sp */
    public OptionsPickerBuilder setContentTextSize(int size) {
        contentTextSize = size;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        dividerColor = color;
        return this;
    }

    /** A single-level picker: only option1 is used. */
    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        selectOption1 = option1;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setTitleBgColor(int color) {
        titleBgColor = color;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    /** colour of the selected item */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        textColorCenter = color;
        return this;
    }

    /** The list keeps its selection; there is no wheel to restore. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        return this;
    }

    /** No labels are shown. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        return this;
    }

    /** colour of the window outside the picker */
    public OptionsPickerBuilder setOutSideColor(int color) {
        outSideColor = color;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
