/*
 * Holds one order's values in typed fields, most of them String, covering coupon, receiver, worker
 * and route data, each read and written through a plain getter and setter. Numbers that other
 * beans keep as text or Object are typed here: totalMoney is a Double, workerTimeQty a double and
 * workerUserCnt an int. No method computes anything, and values are stored and returned unchanged.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

/**
 * Fields have package access with no modifier, so code in com.quanelio.hbb.user.bean can read or write
 * them without the accessors.
 */
public class PlatformCalcpirceBean {

    String couponMoney;
    String couponName;
    String couponSeqId;
    /**
     * mobileProtected is a primitive boolean and reads false until set.
     */
    boolean mobileProtected;
    String orderDate;
    String orderDescribe;
    String orderType;
    String ownerCity;
    /**
     * platform is a primitive int, so 0 is both the initial value and a value a caller can set,
     * and the bean cannot tell the two apart.
     */
    int platform;
    String priceType;
    String receiverMobileNo;
    String receiverName;
    String serverType;
    /**
     * totalMoney is a Double wrapper and is null until set, so unboxing getTotalMoney() to double
     * before then throws NullPointerException. Its counterpart in LhCreatOrderPostBean is a
     * String, so copying a value across needs parsing, e.g. "88.0" to 88.0.
     */
    Double totalMoney;
    String workTypeName;
    String workTypeName2;
    String workTypeUnit;
    String workerAddress;
    String workerRegion;
    /**
     * workerTimeQty is a primitive double and workerUserCnt an int, so both read 0 until set. The
     * Object-typed fields of the same names in LhCreatOrderPostBean read null instead.
     */
    double workerTimeQty;
    int workerUserCnt;
    List<OrderRouteBean> orderRouteList;

    /**
     * The getter and setter pass the list reference through, so the caller and this bean share one
     * list. These accessors are named getOrderRouteList and setOrderRouteList, unlike
     * getOrderRoute in LhCreatOrderPostBean, so accessor-based tools see the property here as
     * orderRouteList.
     */
    public List<OrderRouteBean> getOrderRouteList() {
        return orderRouteList;
    }

    public void setOrderRouteList(List<OrderRouteBean> orderRouteList) {
        this.orderRouteList = orderRouteList;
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

    public boolean isMobileProtected() {
        return mobileProtected;
    }

    public void setMobileProtected(boolean mobileProtected) {
        this.mobileProtected = mobileProtected;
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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOwnerCity() {
        return ownerCity;
    }

    public void setOwnerCity(String ownerCity) {
        this.ownerCity = ownerCity;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getReceiverMobileNo() {
        return receiverMobileNo;
    }

    public void setReceiverMobileNo(String receiverMobileNo) {
        this.receiverMobileNo = receiverMobileNo;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public Double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public String getWorkTypeName2() {
        return workTypeName2;
    }

    public void setWorkTypeName2(String workTypeName2) {
        this.workTypeName2 = workTypeName2;
    }

    public String getWorkTypeUnit() {
        return workTypeUnit;
    }

    public void setWorkTypeUnit(String workTypeUnit) {
        this.workTypeUnit = workTypeUnit;
    }

    public String getWorkerAddress() {
        return workerAddress;
    }

    public void setWorkerAddress(String workerAddress) {
        this.workerAddress = workerAddress;
    }

    public String getWorkerRegion() {
        return workerRegion;
    }

    public void setWorkerRegion(String workerRegion) {
        this.workerRegion = workerRegion;
    }

    public double getWorkerTimeQty() {
        return workerTimeQty;
    }

    public void setWorkerTimeQty(double workerTimeQty) {
        this.workerTimeQty = workerTimeQty;
    }

    public int getWorkerUserCnt() {
        return workerUserCnt;
    }

    public void setWorkerUserCnt(int workerUserCnt) {
        this.workerUserCnt = workerUserCnt;
    }
}
