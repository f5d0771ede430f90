/*
 * Holds the price details of one order as plain mutable fields, each with a getter and a setter
 * and no logic: every getter returns its field and every setter overwrites it. The two lists hold
 * the order's price lines (OrderPriceBean) and route points (OrderRouteBean), and both are stored
 * and returned by reference, so a caller that changes a returned list changes this bean's state.
 * No value is checked. Fields that were never set read as null, except the primitives totalMoney,
 * mobileProtected and needTransfer, which read as 0 or false.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class PriceDetailBean {
    private String carModel;
    private String receiverName;
    private String couponMoney;
    private String carType;
    private String seqId;

    private String ownerCity;
    private String receiverMobileNo;
    private String carTypeSeqId;
    private String orderDate;
    private String orderDescribe;
    private String serverType;
    /**
     * This is a boxed Double, so an unset distance reads as null, and unboxing it, as in double km
     * = getRouteKilometer(), then throws NullPointerException.
     */
    private Double routeKilometer;
    private String orderType;
    /**
     * As a primitive int, a missing total cannot be told apart from a total of 0. couponMoney
     * above is a String, so any arithmetic between the two needs Integer.parseInt or a similar
     * parse first.
     */
    private int totalMoney;
    private String couponName;
    private boolean mobileProtected;//是否隐藏电话号码
    private boolean needTransfer;//是否需要过户

    /**
     * Price lines and route points are kept as the very list objects passed in. No copy is made on
     * set or get, and a list that was never set stays null.
     */
    private List<OrderPriceBean> orderPriceList;
    private List<OrderRouteBean> orderRouteList;

    private String sheetId;
    private String couponSeqId;

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponSeqId() {
        return couponSeqId;
    }

    public void setCouponSeqId(String couponSeqId) {
        this.couponSeqId = couponSeqId;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDescribe() {
        return orderDescribe;
    }

    public void setOrderDescribe(String orderDescribe) {
        this.orderDescribe = orderDescribe;
    }

    public String getOwnerCity() {
        return ownerCity;
    }

    public void setOwnerCity(String ownerCity) {
        this.ownerCity = ownerCity;
    }

    public Double getRouteKilometer() {
        return routeKilometer;
    }

    public void setRouteKilometer(Double routeKilometer) {
        this.routeKilometer = routeKilometer;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<OrderPriceBean> getOrderPriceList() {
        return orderPriceList;
    }

    public void setOrderPriceList(List<OrderPriceBean> orderPriceList) {
        this.orderPriceList = orderPriceList;
    }

    public List<OrderRouteBean> getOrderRouteList() {
        return orderRouteList;
    }

    public void setOrderRouteList(List<OrderRouteBean> orderRouteList) {
        this.orderRouteList = orderRouteList;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarTypeSeqId() {
        return carTypeSeqId;
    }

    public void setCarTypeSeqId(String carTypeSeqId) {
        this.carTypeSeqId = carTypeSeqId;
    }

    /**
     * The boolean accessors here use the get prefix, not is. Code that moves these flags from
     * TruckOrderPostBean, which uses isMobileProtected, must call the differently named method on
     * each side.
     */
    public boolean getMobileProtected() {
        return mobileProtected;
    }

    public void setMobileProtected(boolean mobileProtected) {
        this.mobileProtected = mobileProtected;
    }

    public boolean getNeedTransfer() {
        return needTransfer;
    }

    public void setNeedTransfer(boolean needTransfer) {
        this.needTransfer = needTransfer;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getReceiverMobileNo() {
        return receiverMobileNo;
    }

    public void setReceiverMobileNo(String receiverMobileNo) {
        this.receiverMobileNo = receiverMobileNo;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }
}
