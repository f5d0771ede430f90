/*
 * Holds one price line's values (names, prices, type, ids, two URL strings, a category string and
 * a quantity), each read and written through a plain getter and setter with no checks or
 * conversion.
 */
package com.quanelio.hbb.user.bean;

public class OrderPriceBean {

    private String propName;
    private Double price;
    private String goodItemType;
    private String goodItemSeqId;

    /**
     * These accessors appear before the fields they use. Java resolves fields regardless of
     * declaration order within a class, so the interleaved layout has no effect on behaviour.
     */
    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getGoodurl() {
        return goodurl;
    }

    public void setGoodurl(String goodurl) {
        this.goodurl = goodurl;
    }

    private String picurl;
    private String goodurl;

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * qty is a primitive int and reads 0 until set, while price and goodItemPrice are Double
     * wrappers that read null until set.
     */
    private int qty;

    public String getRefSeqId() {
        return refSeqId;
    }

    public void setRefSeqId(String refSeqId) {
        this.refSeqId = refSeqId;
    }

    private String refSeqId;

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getGoodItemType() {
        return goodItemType;
    }

    public void setGoodItemType(String goodItemType) {
        this.goodItemType = goodItemType;
    }

    public String getGoodItemSeqId() {
        return goodItemSeqId;
    }

    public void setGoodItemSeqId(String goodItemSeqId) {
        this.goodItemSeqId = goodItemSeqId;
    }

    public Double getGoodItemPrice() {
        return goodItemPrice;
    }

    public void setGoodItemPrice(Double goodItemPrice) {
        this.goodItemPrice = goodItemPrice;
    }

    private Double goodItemPrice;

    public String getCatItem() {
        return catItem;
    }

    public void setCatItem(String catItem) {
        this.catItem = catItem;
    }

    private String catItem;
}
