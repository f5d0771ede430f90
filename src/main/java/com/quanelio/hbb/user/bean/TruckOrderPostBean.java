/*
 * Carries one truck order as a flat set of mutable fields, each read and written through a getter
 * and setter with no checks and no derived values. Fields typed Object accept a value of any type,
 * so a reader must test and cast them before use. The rest are Strings, ints or booleans. The
 * price and route lists are held by reference and are reached through accessors named
 * getOrderPrice and getOrderRoute rather than after their fields. Unlike PriceDetailBean, this
 * class keeps the total and the distance as Strings and types the price list with
 * OrderPriceListBean.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class TruckOrderPostBean {

    /**
     * Kept as a String rather than a boolean, so any text is accepted, and nothing limits it to a
     * fixed set of values.
     */
    private String isInsured;
    private String attachType;
    /**
     * PriceDetailBean types carModel as String, but here it is Object, so copying between the two
     * needs a conversion. String.valueOf does this, but it turns a null here into the four-letter
     * text null.
     */
    private Object carModel;
    private String carType;
    private String carTypeSeqId;
    private String couponMoney;
    private String couponName;
    private String couponSeqId;
    /**
     * Object-typed fields such as createBy, the driver fields and the worker fields hold any value
     * or null. A cast such as (String) getDriverName() throws ClassCastException if a number or a
     * map was stored.
     */
    private Object createBy;
    private String createDate;
    private String customerMobileNo;
    private String customerName;
    private String customerSeqId;
    private Object driverComeTime;
    private Object driverDate;
    private Object driverMobilno;
    private Object driverName;
    private Object driverSeqId;
    private Object evaluateType;
    private Object evaluateType2;
    private Object followersNum;
    private Object haveOperCity;
    private Object invoiceApply;
    /**
     * Primitive booleans default to false, so an order whose flags were never set reads
     * mobileProtected, needRefund and needTransfer all as false.
     */
    private boolean mobileProtected;
    private boolean needRefund;
    private boolean needTransfer;
    private String operCenter;
    /**
     * orderDate and orderDateStr are two independent Strings. Setting one never updates the other,
     * so code that changes the date has to set both to keep them in step.
     */
    private String orderDate;
    private String orderDateStr;
    private String orderDescribe;
    private String orderStatus;
    private String orderType;
    private String ownerCity;
    private Object payDate;
    private Object payMobile;
    /**
     * payMoney and payMoney2 are primitive ints that default to 0, so an unset amount cannot be
     * told apart from a payment of 0.
     */
    private int payMoney;
    private int payMoney2;
    private Object payMoneyReason;
    private String payType;
    /**
     * As a primitive int, 0 is both the default and a possible value, so an unset platform looks
     * the same as platform 0.
     */
    private int platform;
    private String priceType;
    private String receiverMobileNo;
    private String receiverName;
    private Object remarks;
    /**
     * The distance is a String here but a Double in PriceDetailBean. Double.valueOf converts it,
     * but throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String routeKilometer;
    private String seqId;
    private String serverType;
    private String sheetId;
    /**
     * The total is a String here but an int in PriceDetailBean, so the text "150" becomes 150 only
     * through Integer.parseInt. That call throws NumberFormatException on null or on decimal text
     * such as "150.5", and comparing with payMoney needs the same parse.
     */
    private String totalMoney;
    private Object updateBy;
    private String updateDate;
    private Object workTypeName;
    private Object workTypeName2;
    private Object workTypeUnit;
    private Object workerAddress;
    private Object workerRegion;
    private Object workerTimeQty;
    private Object workerUserCnt;
    /**
     * This private list is reachable only through getOrderPrice and setOrderPrice. Bean-style
     * property lookup therefore sees it as orderPrice, while field-based access sees
     * orderPriceList.
     */
    private List<OrderPriceListBean> orderPriceList;
    /**
     * This is the only public field, so callers can read or replace the route list directly as
     * well as through getOrderRoute and setOrderRoute. Both paths use the same reference.
     */
    public List<OrderRouteBean> orderRouteList;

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

    public Object getCarModel() {
        return carModel;
    }

    public void setCarModel(Object carModel) {
        this.carModel = carModel;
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

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomerMobileNo() {
        return customerMobileNo;
    }

    public void setCustomerMobileNo(String customerMobileNo) {
        this.customerMobileNo = customerMobileNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerSeqId() {
        return customerSeqId;
    }

    public void setCustomerSeqId(String customerSeqId) {
        this.customerSeqId = customerSeqId;
    }

    public Object getDriverComeTime() {
        return driverComeTime;
    }

    public void setDriverComeTime(Object driverComeTime) {
        this.driverComeTime = driverComeTime;
    }

    public Object getDriverDate() {
        return driverDate;
    }

    public void setDriverDate(Object driverDate) {
        this.driverDate = driverDate;
    }

    public Object getDriverMobilno() {
        return driverMobilno;
    }

    public void setDriverMobilno(Object driverMobilno) {
        this.driverMobilno = driverMobilno;
    }

    public Object getDriverName() {
        return driverName;
    }

    public void setDriverName(Object driverName) {
        this.driverName = driverName;
    }

    public Object getDriverSeqId() {
        return driverSeqId;
    }

    public void setDriverSeqId(Object driverSeqId) {
        this.driverSeqId = driverSeqId;
    }

    public Object getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(Object evaluateType) {
        this.evaluateType = evaluateType;
    }

    public Object getEvaluateType2() {
        return evaluateType2;
    }

    public void setEvaluateType2(Object evaluateType2) {
        this.evaluateType2 = evaluateType2;
    }

    public Object getFollowersNum() {
        return followersNum;
    }

    public void setFollowersNum(Object followersNum) {
        this.followersNum = followersNum;
    }

    public Object getHaveOperCity() {
        return haveOperCity;
    }

    public void setHaveOperCity(Object haveOperCity) {
        this.haveOperCity = haveOperCity;
    }

    public Object getInvoiceApply() {
        return invoiceApply;
    }

    public void setInvoiceApply(Object invoiceApply) {
        this.invoiceApply = invoiceApply;
    }

    /**
     * The boolean accessors here use the is prefix, while PriceDetailBean uses get for the same
     * flags, so copying flags between the two beans needs differently named calls on each side.
     */
    public boolean isMobileProtected() {
        return mobileProtected;
    }

    public void setMobileProtected(boolean mobileProtected) {
        this.mobileProtected = mobileProtected;
    }

    public boolean isNeedRefund() {
        return needRefund;
    }

    public void setNeedRefund(boolean needRefund) {
        this.needRefund = needRefund;
    }

    public boolean isNeedTransfer() {
        return needTransfer;
    }

    public void setNeedTransfer(boolean needTransfer) {
        this.needTransfer = needTransfer;
    }

    public String getOperCenter() {
        return operCenter;
    }

    public void setOperCenter(String operCenter) {
        this.operCenter = operCenter;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderDateStr() {
        return orderDateStr;
    }

    public void setOrderDateStr(String orderDateStr) {
        this.orderDateStr = orderDateStr;
    }

    public String getOrderDescribe() {
        return orderDescribe;
    }

    public void setOrderDescribe(String orderDescribe) {
        this.orderDescribe = orderDescribe;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public Object getPayDate() {
        return payDate;
    }

    public void setPayDate(Object payDate) {
        this.payDate = payDate;
    }

    public Object getPayMobile() {
        return payMobile;
    }

    public void setPayMobile(Object payMobile) {
        this.payMobile = payMobile;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(int payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayMoney2() {
        return payMoney2;
    }

    public void setPayMoney2(int payMoney2) {
        this.payMoney2 = payMoney2;
    }

    public Object getPayMoneyReason() {
        return payMoneyReason;
    }

    public void setPayMoneyReason(Object payMoneyReason) {
        this.payMoneyReason = payMoneyReason;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public String getRouteKilometer() {
        return routeKilometer;
    }

    public void setRouteKilometer(String routeKilometer) {
        this.routeKilometer = routeKilometer;
    }

    public String getSeqId() {
        return seqId;
    }

    public void setSeqId(String seqId) {
        this.seqId = seqId;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public Object getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(Object workTypeName) {
        this.workTypeName = workTypeName;
    }

    public Object getWorkTypeName2() {
        return workTypeName2;
    }

    public void setWorkTypeName2(Object workTypeName2) {
        this.workTypeName2 = workTypeName2;
    }

    public Object getWorkTypeUnit() {
        return workTypeUnit;
    }

    public void setWorkTypeUnit(Object workTypeUnit) {
        this.workTypeUnit = workTypeUnit;
    }

    public Object getWorkerAddress() {
        return workerAddress;
    }

    public void setWorkerAddress(Object workerAddress) {
        this.workerAddress = workerAddress;
    }

    public Object getWorkerRegion() {
        return workerRegion;
    }

    public void setWorkerRegion(Object workerRegion) {
        this.workerRegion = workerRegion;
    }

    public Object getWorkerTimeQty() {
        return workerTimeQty;
    }

    public void setWorkerTimeQty(Object workerTimeQty) {
        this.workerTimeQty = workerTimeQty;
    }

    public Object getWorkerUserCnt() {
        return workerUserCnt;
    }

    public void setWorkerUserCnt(Object workerUserCnt) {
        this.workerUserCnt = workerUserCnt;
    }

    /**
     * Although it is named getOrderPrice, this returns orderPriceList itself, so adding to or
     * removing from the result changes this order's price lines.
     */
    public List<OrderPriceListBean> getOrderPrice() {
        return orderPriceList;
    }

    /**
     * Stores the given list itself, not a copy. Later changes the caller makes to that list show
     * up here, and passing null clears the price lines.
     */
    public void setOrderPrice(List<OrderPriceListBean> orderPriceList) {
        this.orderPriceList = orderPriceList;
    }

    /**
     * Returns the public orderRouteList field, so a list assigned directly to that field is
     * exactly what this returns.
     */
    public List<OrderRouteBean> getOrderRoute() {
        return orderRouteList;
    }

    /**
     * Has the same effect as assigning the public orderRouteList field directly. The list is kept
     * by reference, and null is accepted.
     */
    public void setOrderRoute(List<OrderRouteBean> orderRouteList) {
        this.orderRouteList = orderRouteList;
    }
}
