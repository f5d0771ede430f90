/*
 * Holds one selectable extra service: a head id, a name, a price kept as text, and a check flag
 * that starts false on each new instance.
 */
package com.quanelio.hbb.user.bean;

public class OtherServiceDetailBean {

    private String headSeqId;
    private String name;
    /**
     * price is a String, so it must be parsed before it can be summed or compared.
     */
    private String price;
    private boolean check;

    public String getHeadSeqId() {
        return headSeqId;
    }

    public void setHeadSeqId(String headSeqId) {
        this.headSeqId = headSeqId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
