/*
 * Holds six String values for one product entry, each passed through its getter and setter
 * unchanged and null until set.
 */
package com.quanelio.hbb.user.bean;

public class OrdersProductinfoDTO {

    private String productType;
    
    private String lossType;
    /**
     * lossNum and unitPrice are Strings, so a total such as "3" times "20.5" giving 61.5 needs
     * both values parsed by the caller first.
     */
    private String lossNum;
    private String unitPrice;
    /**
     * productImg1 and productImg2 are independent, and either may be null.
     */
    private String productImg1;
    private String productImg2;

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getLossType() {
        return lossType;
    }

    public void setLossType(String lossType) {
        this.lossType = lossType;
    }

    public String getLossNum() {
        return lossNum;
    }

    public void setLossNum(String lossNum) {
        this.lossNum = lossNum;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getProductImg1() {
        return productImg1;
    }

    public void setProductImg1(String productImg1) {
        this.productImg1 = productImg1;
    }

    public String getProductImg2() {
        return productImg2;
    }

    public void setProductImg2(String productImg2) {
        this.productImg2 = productImg2;
    }
}
