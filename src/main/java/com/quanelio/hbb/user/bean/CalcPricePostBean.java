/*
 * Plain holder of order, car type, coupon, receiver, route and price-list values. Fields have
 * package access and no serialization annotations, so a field-based mapper such as Gson uses the
 * Java field names as keys, while a getter-based mapper uses the accessor names. Every field
 * starts out null except mobileProtected, which starts false.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class CalcPricePostBean {

    String carType;
    String carTypeSeqId;
    /**
     * couponMoney is a String here but a Double in ByPkBean.DataDTO, so copying between them needs
     * explicit conversion; Double.parseDouble throws on null or non-numeric text.
     */
    String couponMoney;
    String couponName;
    String couponSeqId;
    /**
     * A primitive boolean, so unlike the boxed fields it can't be null and stays false until set.
     * Gson writes it every time, while it skips null fields by default.
     */
    boolean mobileProtected;
    String orderDate;
    String orderDescribe;
    String orderType;
    String ownerCity;
    String priceType;
    String receiverMobileNo;
    String receiverName;
    /**
     * The setters store the caller's list reference without copying, so later changes to that list
     * show through this object.
     */
    List<OrderPriceBean> orderPriceList;
    /**
     * routeKilometer and totalMoney are boxed Doubles that stay null until set; unboxing them into
     * double before that throws NullPointerException.
     */
    Double routeKilometer;
    String serverType;
    Double totalMoney;
    /**
     * The field is orderRouteList but its accessors are getRouteList and setRouteList, so Gson
     * writes the key orderRouteList while a getter-based mapper would write routeList.
     */
    List<OrderRouteBean> orderRouteList;

    public List<OrderPriceBean> getOrderPriceList() {
        return orderPriceList;
    }

    public void setOrderPriceList(List<OrderPriceBean> orderPriceList) {
        this.orderPriceList = orderPriceList;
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

    public Double getRouteKilometer() {
        return routeKilometer;
    }

    public void setRouteKilometer(Double routeKilometer) {
        this.routeKilometer = routeKilometer;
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

    /**
     * Returns the same list reference that setRouteList stored, or null if it was never set.
     */
    public List<OrderRouteBean> getRouteList() {
        return orderRouteList;
    }

    public void setRouteList(List<OrderRouteBean> orderRouteList) {
        this.orderRouteList = orderRouteList;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

}
