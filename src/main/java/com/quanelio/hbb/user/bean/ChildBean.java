/*
 * Gson-mapped single line item with the same fifteen keys as the item classes in CarStyleDetBean,
 * but with remarks and floorDdwStr typed Object and pic typed String. Every field is annotated
 * with its own name, so Java renames keep the JSON keys, and fields whose keys are absent stay
 * null.
 */
package com.quanelio.hbb.user.bean;

import com.google.gson.annotations.SerializedName;

public class ChildBean {

    @SerializedName("seqId")
    private String seqId;
    @SerializedName("headSeqId")
    private String headSeqId;
    @SerializedName("attachType")
    private String attachType;
    @SerializedName("catType")
    private String catType;
    @SerializedName("catItem")
    private String catItem;
    /**
     * Boxed Double: null when price is missing, and an integer such as 50 arrives as 50.0.
     */
    @SerializedName("price")
    private Double price;
    @SerializedName("calcType")
    private String calcType;
    /**
     * Integer, so an omitted sort is null rather than 0, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("sort")
    private Integer sort;
    /**
     * Object rather than String, so Gson keeps whatever JSON shape arrives. A string remark comes
     * back as a String, but an object or array does not.
     */
    @SerializedName("remarks")
    private Object remarks;
    @SerializedName("createBy")
    private Object createBy;
    @SerializedName("createDate")
    private Object createDate;
    @SerializedName("updateBy")
    private Object updateBy;
    @SerializedName("updateDate")
    private Object updateDate;
    /**
     * String here, so a JSON object or array under pic makes Gson fail the parse instead of
     * storing it.
     */
    @SerializedName("pic")
    private String pic;
    /**
     * Object, so getFloorDdwStr() needs an instanceof check before it is treated as text.
     */
    @SerializedName("floorDdwStr")
    private Object floorDdwStr;

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public String getHeadSeqId() {
        return headSeqId;
    }

    public void setHeadSeqId(String headSeqId) {
        this.headSeqId = headSeqId;
    }

    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
    }

    public String getCatType() {
        return catType;
    }

    public void setCatType(String catType) {
        this.catType = catType;
    }

    public String getCatItem() {
        return catItem;
    }

    public void setCatItem(String catItem) {
        this.catItem = catItem;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCalcType() {
        return calcType;
    }

    public void setCalcType(String calcType) {
        this.calcType = calcType;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Returns the pic string directly, or null when it was absent.
     */
    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Object getFloorDdwStr() {
        return floorDdwStr;
    }

    public void setFloorDdwStr(Object floorDdwStr) {
        this.floorDdwStr = floorDdwStr;
    }
}
