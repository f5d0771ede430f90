/*
 * Describes one coupon with its id, name, value and status, through plain accessors.
 */
package com.quanelio.hbb.user.bean;

public class CouponBean {

    private String seqId;
    private String couponName;
    /**
     * couponValue is a boxed Double and may be null, while status is a primitive int that reads 0
     * when unset.
     */
    private Double couponValue;
    private int status;

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(Double couponValue) {
        this.couponValue = couponValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
