/*
 * Stores one order's worth of values with no logic of its own: every field is written by a setter
 * and read back unchanged by its getter, with no checks, defaults or conversion. Many fields are
 * typed Object, so they hold whatever a caller or mapper puts there, and money appears as String,
 * Double and int in different fields. Three list fields hold child beans by reference. Three
 * nested classes describe a picture, a route stop and a price line with the same plain accessor
 * pattern.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class LhCreatOrderPostBean {

    private String attachType;
    /**
     * Typed Object, like the other Object fields below, so the getter returns whatever was stored.
     * Callers must cast or check the runtime type, and a value set as a String comes back as a
     * String, not as a number or date.
     */
    private Object carModel;
    private String carType;
    private String carTypeSeqId;
    /**
     * Money kept in String fields stays text; nothing here parses it, so a value like "12.50" is
     * returned as the String "12.50" and any sum or comparison needs parsing by the caller.
     */
    private String couponMoney;
    private String couponName;
    private String couponSeqId;
    private Object createBy;
    /**
     * Dates are plain Strings with no format enforced, so createDate, orderDate, orderDateStr and
     * updateDate may hold any text or null.
     */
    private String createDate;
    private String customerMobileNo;
    private String customerName;
    private String customerSeqId;
    /**
     * Every driver field is Object-typed, so a mobile number or id may come back as a String, a
     * number or null depending on what was stored.
     */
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
     * The three boolean fields are primitives, so a fresh bean reports false for each until a
     * setter changes it, and an unset flag cannot be told apart from one set to false.
     */
    private boolean mobileProtected;
    private boolean needRefund;
    private boolean needTransfer;
    private String operCenter;
    private String orderDate;
    private String orderDateStr;
    private String orderDescribe;
    private String orderStatus;
    private String orderType;
    private String ownerCity;
    private Object payDate;
    private Object payMobile;
    /**
     * payMoney is a Double wrapper and starts as null, while payMoney2 is an int and starts as 0.
     * On a new bean getPayMoney() returns null, so writing double d = bean.getPayMoney() throws
     * NullPointerException, whereas getPayMoney2() returns 0.
     */
    private Double payMoney;
    private int payMoney2;
    private Object payMoneyReason;
    private String payType;
    /**
     * platform is a primitive int, so it reads 0 until set, and 0 cannot be told apart from an
     * unset value.
     */
    private int platform;
    private String priceType;
    private String receiverMobileNo;
    private String receiverName;
    private Object remarks;
    private String routeKilometer;
    private String seqId;
    private String serverType;
    private String sheetId;
    /**
     * totalMoney is a String here, while PlatformCalcpirceBean keeps a field of the same name as a
     * Double, so moving a value between them needs parsing, e.g. "88.0" to 88.0.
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
     * The list setters store the reference they are given, so later changes to that list show
     * through this bean, and changes made through a getter's result reach the caller's list.
     */
    private List<OrderPriceList2Bean> orderPriceList;
    /**
     * Unlike its siblings, orderRouteList is public, so any code can read or replace it directly
     * without going through getOrderRoute or setOrderRoute.
     */
    public List<OrderRouteBean> orderRouteList;
    private List<OrderPicBean> orderPicList;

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
     * Boolean getters use the is-prefix, following the JavaBeans convention for primitive boolean
     * properties.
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

    public Double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(Double payMoney) {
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
     * Under JavaBeans naming this getter and setter pair defines a property called orderPrice,
     * while the field is named orderPriceList. Tools that bind through accessors and tools that
     * bind through fields therefore see different names, and the same holds for orderRoute and
     * orderPic below.
     */
    public List<OrderPriceList2Bean> getOrderPrice() {
        return orderPriceList;
    }

    public void setOrderPrice(List<OrderPriceList2Bean> orderPriceList) {
        this.orderPriceList = orderPriceList;
    }

    public List<OrderRouteBean> getOrderRoute() {
        return orderRouteList;
    }

    public void setOrderRoute(List<OrderRouteBean> orderRouteList) {
        this.orderRouteList = orderRouteList;
    }

    public List<OrderPicBean> getOrderPic() {
        return orderPicList;
    }

    public void setOrderPic(List<OrderPicBean> orderPicList) {
        this.orderPicList = orderPicList;
    }

    /**
     * OrderPic is a non-static inner class with package access. An instance can only be created
     * from an existing LhCreatOrderPostBean, as in bean.new OrderPic(), and only by code in the
     * same package.
     */
    class OrderPic {

        /**
         * picUrl has package access, so code in this package can set it directly as well as
         * through setPicUrl.
         */
        String picUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }



    /**
     * OrderRoute is a static nested class, so it needs no enclosing bean and can be built with new
     * LhCreatOrderPostBean.OrderRoute().
     */
    public static class OrderRoute {

        private String address1;
        private String address2;
        private String address3;
        /**
         * Coordinates are Double wrappers and stay null until set, so a stop without a position
         * returns null rather than 0.0. Unboxing either getter's result before it is set throws
         * NullPointerException.
         */
        private Double latitude;
        private Double longitude;
        private String mobileNo;
        private String userName;

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAddress3() {
            return address3;
        }

        public void setAddress3(String address3) {
            this.address3 = address3;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }


    /**
     * OrderPrice, unlike OrderRoute, is a non-static inner class. Each instance is tied to an
     * enclosing LhCreatOrderPostBean and must be created with bean.new OrderPrice(), so tools that
     * build objects through a no-argument constructor cannot create it on their own.
     */
    public class OrderPrice {

        /**
         * goodItemPrice and price are separate Double values, both null until set. Nothing here
         * ties them to each other or to qty, so a line total such as price 3.5 times qty 2 giving
         * 7.0 is left to the caller.
         */
        private Double goodItemPrice;
        private String goodItemSeqId;
        private String goodItemType;
        private Double price;
        private String propName;
        /**
         * qty is a primitive int, so a new price line reads 0 until setQty is called.
         */
        private int qty;
        private String refSeqId;

        public String getRefSeqId() {
            return refSeqId;
        }

        public void setRefSeqId(String refSeqId) {
            this.refSeqId = refSeqId;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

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
    }
}
