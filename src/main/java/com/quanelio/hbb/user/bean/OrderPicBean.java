/*
 * Describes one order picture with its URL, an int picType and an int sort position, through plain
 * accessors.
 */
package com.quanelio.hbb.user.bean;

public class OrderPicBean {

    private String picUrl;
    /**
     * Unlike CancelOrderPicBean, picType here is an int, so an unset type reads 0.
     */
    private int picType;
    private int sort;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
