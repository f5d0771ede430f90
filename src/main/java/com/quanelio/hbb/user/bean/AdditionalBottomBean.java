/*
 * Holds one text label and a checked flag. Both are plain settable fields, and nothing here links
 * or validates them.
 */
package com.quanelio.hbb.user.bean;

public class AdditionalBottomBean {

    private boolean checked;
    private String lable;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }
}
