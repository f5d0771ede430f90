/*
 * Extends OrderPriceBean with three per-row fields and plain accessors, adding no behaviour.
 */
package com.quanelio.hbb.user.bean;

/**
 * 价格行 OrderPriceBean，另带 index（楼层选中位置）、checked（附加服务勾选）、remarks。
 */
public class OrderPriceList2Bean extends OrderPriceBean {

    /**
     * index and checked are primitives, so a new row starts at index 0 and unchecked, while
     * remarks starts null.
     */
    private int index;
    private boolean checked;
    private String remarks;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
