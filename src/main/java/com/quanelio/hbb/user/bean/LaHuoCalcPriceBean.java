/*
 * Carries the inputs of a price calculation request as a mutable data object with getters and
 * setters and no logic of its own. Most values are text, but couponMoney is a primitive double and
 * largeGoodsCnt and platform are ints, so unset values read as zero rather than null. Route stops
 * use the same OrderRouteBean type as CreatOrderPostBean, while price lines are loose maps from
 * string keys to arbitrary values.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;
import java.util.Map;

public class LaHuoCalcPriceBean {


    private String isInsured;
    private String attachType;
    private String carType;
    private String carTypeSeqId;
    /**
     * A primitive double that defaults to 0.0 and can never be null, unlike the String couponMoney
     * in CreatOrderPostBean. Moving a value between the two therefore needs a conversion.
     */
    private double couponMoney;
    private String couponName;
    private String couponSeqId;
    /**
     * A String here but an Object in CreatOrderPostBean, as is payMobile.
     */
    private String followersNum;
    /**
     * Starts at zero, and the setter stores any int, including negative values.
     */
    private int largeGoodsCnt;
    /**
     * Defaults to false until setMobileProtected is called.
     */
    private boolean mobileProtected;
    private String orderDate;
    private String orderDescribe;
    private String orderType;
    private String ownerCity;
    private int platform;
    private String priceType;
    private String receiverMobileNo;
    private String receiverName;
    private String routeKilometer;
    private String serverType;
    private String totalMoney;
    private String payMobile;


    public String getFollowersNum() {
        return followersNum;
    }

    public void setFollowersNum(String followersNum) {
        this.followersNum = followersNum;
    }

    public String getPayMobile() {
        return payMobile;
    }

    public void setPayMobile(String payMobile) {
        this.payMobile = payMobile;
    }

    /**
     * Package-private and declared after the methods, so classes in the same package can read or
     * replace both lists directly as well as through the accessors.
     */
    List<OrderRouteBean> orderRouteList;
    /**
     * Each map is one price line. This class fixes no keys and checks no value types, so a reader
     * must know the key names and cast each value.
     */
    List<Map<String,Object>> orderPriceList;

    public String getIsInsured() {
        return isInsured;
    }

    public void setIsInsured(String isInsured) {
        this.isInsured = isInsured;
    }


    public String getAttachType() {
        return attachType;
    }

    public void setAttachType(String attachType) {
        this.attachType = attachType;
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

    public double getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(double couponMoney) {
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

    public int getLargeGoodsCnt() {
        return largeGoodsCnt;
    }

    public void setLargeGoodsCnt(int largeGoodsCnt) {
        this.largeGoodsCnt = largeGoodsCnt;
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



    public String getRouteKilometer() {
        return routeKilometer;
    }

    public void setRouteKilometer(String routeKilometer) {
        this.routeKilometer = routeKilometer;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }


    public List<OrderRouteBean> getOrderRouteList() {
        return orderRouteList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getOrderRouteList.
     */
    public void setOrderRouteList(List<OrderRouteBean> orderRouteList) {
        this.orderRouteList = orderRouteList;
    }

    public List<Map<String, Object>> getOrderPriceList() {
        return orderPriceList;
    }

    /**
     * Accepts null and keeps the same list reference, so the maps inside stay shared with the
     * caller.
     */
    public void setOrderPriceList(List<Map<String, Object>> orderPriceList) {
        this.orderPriceList = orderPriceList;
    }

}
