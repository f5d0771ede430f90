/*
 * Describes one picture attached to a sheet: a String type, the owning sheetId, a sort position
 * and a URL, through plain accessors.
 */
package com.quanelio.hbb.user.bean;

public class CancelOrderPicBean {

    private String picType;
    private String sheetId;
    /**
     * sort is a primitive int, so an unset value reads as 0, not null.
     */
    private int sort;
    private String picUrl;

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
