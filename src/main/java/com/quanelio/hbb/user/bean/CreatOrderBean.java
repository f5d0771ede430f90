/*
 * Maps a JSON reply made of a code, a msg and a data object onto Java objects through Gson's
 * @SerializedName keys. CreatOrderBean is the outer envelope, DataDTO holds one order record, and
 * OrderRouteListDTO holds each element of that record's orderRouteList array. The classes hold no
 * logic: Gson fills the fields by reflection and callers read them back through plain getters and
 * setters. Every field is a boxed or reference type, so any key the reply omits reads back as
 * null, and Object-typed fields take whatever shape Gson's default handling gives their JSON
 * value.
 */
package com.quanelio.hbb.user.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so Gson can build it through the implicit no-argument one and then
 * write each annotated field directly. Nothing here checks that code, msg or data arrived, so a
 * reply missing any of them leaves that field null.
 */
public class CreatOrderBean {

    /**
     * Null when the reply has no data key or sends data as null, so getData() must be null-checked
     * before any order field is read.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * A missing key gives null, and unboxing it, for example code == 200 against an int literal,
     * throws NullPointerException. A JSON value of 200 or 200.0 reads as 200, but 200.5 cannot fit
     * an Integer and makes the whole parse fail.
     */
    @SerializedName("code")
    private Integer code;
    /**
     * The JSON key comes from the annotation, not the Java name, so renaming the field is harmless
     * while changing the annotation string stops it from being filled.
     */
    @SerializedName("msg")
    private String msg;

    /**
     * Returns the stored value unchanged, including null; none of the accessors in these classes
     * check or convert anything.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Any Integer is accepted, null included, and only replaces this field.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    /**
     * Hands back the same DataDTO instance Gson built, not a copy, so changes made through it show
     * up for every holder of this bean.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Passing null is accepted and makes later getData() calls return null.
     */
    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Being static, it can be created by Gson or by a caller without an enclosing CreatOrderBean
     * instance.
     */
    public static class DataDTO {

        /**
         * Each key must match the reply exactly, including case; Gson skips unknown keys by
         * default, so a mismatched key leaves the field null without an error.
         */
        @SerializedName("seqId")
        private String seqId;
        @SerializedName("remarks")
        private Object remarks;
        @SerializedName("createBy")
        private Object createBy;
        /**
         * Dates here, like updateDate, orderDate and orderDateStr, stay as raw strings; no parsing
         * or format check happens in this class, so a malformed value only fails where a caller
         * parses it.
         */
        @SerializedName("createDate")
        private String createDate;
        @SerializedName("updateBy")
        private Object updateBy;
        @SerializedName("updateDate")
        private String updateDate;
        @SerializedName("sheetId")
        private String sheetId;
        @SerializedName("orderDate")
        private String orderDate;
        /**
         * orderType, serverType, priceType, payType and orderStatus are free-form strings, not
         * enums, so any value is accepted and comparisons must use equals rather than ==.
         */
        @SerializedName("orderType")
        private String orderType;
        @SerializedName("serverType")
        private String serverType;
        @SerializedName("carTypeSeqId")
        private String carTypeSeqId;
        @SerializedName("carType")
        private String carType;
        @SerializedName("carModel")
        private Object carModel;
        @SerializedName("ownerCity")
        private String ownerCity;
        @SerializedName("haveOperCity")
        private Object haveOperCity;
        @SerializedName("priceType")
        private String priceType;
        @SerializedName("payDate")
        private Object payDate;
        @SerializedName("payType")
        private String payType;
        @SerializedName("orderStatus")
        private String orderStatus;
        @SerializedName("customerSeqId")
        private String customerSeqId;
        @SerializedName("customerName")
        private String customerName;
        @SerializedName("customerMobileNo")
        private String customerMobileNo;
        @SerializedName("receiverName")
        private String receiverName;
        @SerializedName("receiverMobileNo")
        private String receiverMobileNo;
        @SerializedName("driverSeqId")
        private Object driverSeqId;
        @SerializedName("driverName")
        private Object driverName;
        @SerializedName("driverMobilno")
        private Object driverMobilno;
        /**
         * Boolean fields such as this one, needTransfer, haveSettle and needRefund are null when
         * absent; if (data.getMobileProtected()) then throws NullPointerException, whereas
         * Boolean.TRUE.equals(...) yields false for null.
         */
        @SerializedName("mobileProtected")
        private Boolean mobileProtected;
        @SerializedName("couponSeqId")
        private Object couponSeqId;
        @SerializedName("couponName")
        private String couponName;
        /**
         * Amounts are split between Double fields (couponMoney, totalMoney, payMoney, attachPrice,
         * attachPrice4) and Integer fields (tipMoney, refundMoney, attachPrice2, attachPrice3,
         * payMoney2); the two kinds accept different JSON numbers.
         */
        @SerializedName("couponMoney")
        private Double couponMoney;
        /**
         * Stored as binary floating point, so an amount such as 0.1 keeps only the nearest double
         * and sums can drift, for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        @SerializedName("totalMoney")
        private Double totalMoney;
        /**
         * Integer fields take 5 or 5.0 as 5, but a reply carrying 5.5 here makes Gson throw and
         * the whole CreatOrderBean fails to parse.
         */
        @SerializedName("tipMoney")
        private Integer tipMoney;
        @SerializedName("payMoney")
        private Double payMoney;
        @SerializedName("refundMoney")
        private Integer refundMoney;
        @SerializedName("orderDescribe")
        private String orderDescribe;
        @SerializedName("attachType")
        private String attachType;
        @SerializedName("attachPrice")
        private Double attachPrice;
        @SerializedName("attachPrice2")
        private Integer attachPrice2;
        @SerializedName("attachPrice3")
        private Integer attachPrice3;
        @SerializedName("attachPrice4")
        private Double attachPrice4;
        @SerializedName("needTransfer")
        private Boolean needTransfer;
        /**
         * A JSON integer such as 12 is read into this Double as 12.0.
         */
        @SerializedName("routeKilometer")
        private Double routeKilometer;
        @SerializedName("workTypeName")
        private Object workTypeName;
        @SerializedName("workTypeName2")
        private Object workTypeName2;
        @SerializedName("workTypeUnit")
        private Object workTypeUnit;
        @SerializedName("workerUserCnt")
        private Object workerUserCnt;
        @SerializedName("workerTimeQty")
        private Object workerTimeQty;
        @SerializedName("workerRegion")
        private Object workerRegion;
        @SerializedName("workerAddress")
        private Object workerAddress;
        @SerializedName("invoiceApply")
        private Object invoiceApply;
        @SerializedName("largeGoodsCnt")
        private Integer largeGoodsCnt;
        @SerializedName("payMoney2")
        private Integer payMoney2;
        @SerializedName("payMoneyReason")
        private Object payMoneyReason;
        @SerializedName("evaluateType")
        private String evaluateType;
        @SerializedName("evaluateType2")
        private Object evaluateType2;
        @SerializedName("driverDate")
        private Object driverDate;
        @SerializedName("haveSettle")
        private Boolean haveSettle;
        @SerializedName("operCenter")
        private String operCenter;
        @SerializedName("driverComeTime")
        private Object driverComeTime;
        /**
         * Only the raw number is kept; nothing in this class maps it to any meaning.
         */
        @SerializedName("platform")
        private Integer platform;
        @SerializedName("followersNum")
        private Object followersNum;
        @SerializedName("payMobile")
        private Object payMobile;
        @SerializedName("needRefund")
        private Boolean needRefund;
        @SerializedName("orderDateStr")
        private String orderDateStr;
        /**
         * Gson reads the element type from this generic declaration, so each array element becomes
         * an OrderRouteListDTO; a missing key leaves the list null rather than empty, while []
         * gives an empty list.
         */
        @SerializedName("orderRouteList")
        private List<OrderRouteListDTO> orderRouteList;
        /**
         * With a wildcard element type Gson falls back to its Object handling, so each element
         * arrives as a Map, String, Double, Boolean or List according to its JSON shape, never as
         * a typed bean.
         */
        @SerializedName("orderPriceList")
        private List<?> orderPriceList;
        /**
         * Filled the same way as orderPriceList, so elements need the same runtime type checks
         * before use.
         */
        @SerializedName("orderPicList")
        private List<?> orderPicList;

        /**
         * Gson reads and writes the fields directly, not through these accessors, so logic added
         * to a getter or setter is bypassed while parsing.
         */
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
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

        public String getSheetId() {
            return sheetId;
        }

        public void setSheetId(String sheetId) {
            this.sheetId = sheetId;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getServerType() {
            return serverType;
        }

        public void setServerType(String serverType) {
            this.serverType = serverType;
        }

        public String getCarTypeSeqId() {
            return carTypeSeqId;
        }

        public void setCarTypeSeqId(String carTypeSeqId) {
            this.carTypeSeqId = carTypeSeqId;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public Object getCarModel() {
            return carModel;
        }

        public void setCarModel(Object carModel) {
            this.carModel = carModel;
        }

        public String getOwnerCity() {
            return ownerCity;
        }

        public void setOwnerCity(String ownerCity) {
            this.ownerCity = ownerCity;
        }

        public Object getHaveOperCity() {
            return haveOperCity;
        }

        public void setHaveOperCity(Object haveOperCity) {
            this.haveOperCity = haveOperCity;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public Object getPayDate() {
            return payDate;
        }

        public void setPayDate(Object payDate) {
            this.payDate = payDate;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getCustomerSeqId() {
            return customerSeqId;
        }

        public void setCustomerSeqId(String customerSeqId) {
            this.customerSeqId = customerSeqId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerMobileNo() {
            return customerMobileNo;
        }

        public void setCustomerMobileNo(String customerMobileNo) {
            this.customerMobileNo = customerMobileNo;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverMobileNo() {
            return receiverMobileNo;
        }

        public void setReceiverMobileNo(String receiverMobileNo) {
            this.receiverMobileNo = receiverMobileNo;
        }

        public Object getDriverSeqId() {
            return driverSeqId;
        }

        public void setDriverSeqId(Object driverSeqId) {
            this.driverSeqId = driverSeqId;
        }

        public Object getDriverName() {
            return driverName;
        }

        public void setDriverName(Object driverName) {
            this.driverName = driverName;
        }

        public Object getDriverMobilno() {
            return driverMobilno;
        }

        public void setDriverMobilno(Object driverMobilno) {
            this.driverMobilno = driverMobilno;
        }

        public Boolean getMobileProtected() {
            return mobileProtected;
        }

        public void setMobileProtected(Boolean mobileProtected) {
            this.mobileProtected = mobileProtected;
        }

        public Object getCouponSeqId() {
            return couponSeqId;
        }

        public void setCouponSeqId(Object couponSeqId) {
            this.couponSeqId = couponSeqId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public Double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(Double couponMoney) {
            this.couponMoney = couponMoney;
        }

        public Double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(Double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public Integer getTipMoney() {
            return tipMoney;
        }

        public void setTipMoney(Integer tipMoney) {
            this.tipMoney = tipMoney;
        }

        public Double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(Double payMoney) {
            this.payMoney = payMoney;
        }

        public Integer getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(Integer refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getOrderDescribe() {
            return orderDescribe;
        }

        public void setOrderDescribe(String orderDescribe) {
            this.orderDescribe = orderDescribe;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public Double getAttachPrice() {
            return attachPrice;
        }

        public void setAttachPrice(Double attachPrice) {
            this.attachPrice = attachPrice;
        }

        public Integer getAttachPrice2() {
            return attachPrice2;
        }

        public void setAttachPrice2(Integer attachPrice2) {
            this.attachPrice2 = attachPrice2;
        }

        public Integer getAttachPrice3() {
            return attachPrice3;
        }

        public void setAttachPrice3(Integer attachPrice3) {
            this.attachPrice3 = attachPrice3;
        }

        public Double getAttachPrice4() {
            return attachPrice4;
        }

        public void setAttachPrice4(Double attachPrice4) {
            this.attachPrice4 = attachPrice4;
        }

        public Boolean getNeedTransfer() {
            return needTransfer;
        }

        public void setNeedTransfer(Boolean needTransfer) {
            this.needTransfer = needTransfer;
        }

        public Double getRouteKilometer() {
            return routeKilometer;
        }

        public void setRouteKilometer(Double routeKilometer) {
            this.routeKilometer = routeKilometer;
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

        public Object getWorkerUserCnt() {
            return workerUserCnt;
        }

        public void setWorkerUserCnt(Object workerUserCnt) {
            this.workerUserCnt = workerUserCnt;
        }

        public Object getWorkerTimeQty() {
            return workerTimeQty;
        }

        public void setWorkerTimeQty(Object workerTimeQty) {
            this.workerTimeQty = workerTimeQty;
        }

        public Object getWorkerRegion() {
            return workerRegion;
        }

        public void setWorkerRegion(Object workerRegion) {
            this.workerRegion = workerRegion;
        }

        public Object getWorkerAddress() {
            return workerAddress;
        }

        public void setWorkerAddress(Object workerAddress) {
            this.workerAddress = workerAddress;
        }

        public Integer getLargeGoodsCnt() {
            return largeGoodsCnt;
        }

        public void setLargeGoodsCnt(Integer largeGoodsCnt) {
            this.largeGoodsCnt = largeGoodsCnt;
        }

        public Integer getPayMoney2() {
            return payMoney2;
        }

        public void setPayMoney2(Integer payMoney2) {
            this.payMoney2 = payMoney2;
        }

        public Object getPayMoneyReason() {
            return payMoneyReason;
        }

        public void setPayMoneyReason(Object payMoneyReason) {
            this.payMoneyReason = payMoneyReason;
        }

        public String getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(String evaluateType) {
            this.evaluateType = evaluateType;
        }

        public Object getEvaluateType2() {
            return evaluateType2;
        }

        public void setEvaluateType2(Object evaluateType2) {
            this.evaluateType2 = evaluateType2;
        }

        public Object getDriverDate() {
            return driverDate;
        }

        public void setDriverDate(Object driverDate) {
            this.driverDate = driverDate;
        }

        public Boolean getHaveSettle() {
            return haveSettle;
        }

        public void setHaveSettle(Boolean haveSettle) {
            this.haveSettle = haveSettle;
        }

        public String getOperCenter() {
            return operCenter;
        }

        public void setOperCenter(String operCenter) {
            this.operCenter = operCenter;
        }

        public Object getDriverComeTime() {
            return driverComeTime;
        }

        public void setDriverComeTime(Object driverComeTime) {
            this.driverComeTime = driverComeTime;
        }

        public Integer getPlatform() {
            return platform;
        }

        public void setPlatform(Integer platform) {
            this.platform = platform;
        }

        public Object getInvoiceApply() {
            return invoiceApply;
        }

        public void setInvoiceApply(Object invoiceApply) {
            this.invoiceApply = invoiceApply;
        }

        public Object getFollowersNum() {
            return followersNum;
        }

        public void setFollowersNum(Object followersNum) {
            this.followersNum = followersNum;
        }

        public Object getPayMobile() {
            return payMobile;
        }

        public void setPayMobile(Object payMobile) {
            this.payMobile = payMobile;
        }

        /**
         * Returns the list Gson created, not a copy; adding or removing routes through it changes
         * this DataDTO's contents.
         */
        public List<OrderRouteListDTO> getOrderRouteList() {
            return orderRouteList;
        }

        public void setOrderRouteList(List<OrderRouteListDTO> orderRouteList) {
            this.orderRouteList = orderRouteList;
        }

        public List<?> getOrderPriceList() {
            return orderPriceList;
        }

        /**
         * Any element type is accepted, so the compiler cannot check what is stored; readers must
         * test each element's runtime type.
         */
        public void setOrderPriceList(List<?> orderPriceList) {
            this.orderPriceList = orderPriceList;
        }

        public List<?> getOrderPicList() {
            return orderPicList;
        }

        public void setOrderPicList(List<?> orderPicList) {
            this.orderPicList = orderPicList;
        }

        /**
         * Null when the reply had no needRefund key; the unboxing rule noted at mobileProtected
         * applies here too.
         */
        public Boolean getNeedRefund() {
            return needRefund;
        }

        public void setNeedRefund(Boolean needRefund) {
            this.needRefund = needRefund;
        }

        public String getOrderDateStr() {
            return orderDateStr;
        }

        public void setOrderDateStr(String orderDateStr) {
            this.orderDateStr = orderDateStr;
        }

        /**
         * One element of orderRouteList. It reuses DataDTO's seqId, remarks, create, update and
         * sheetId keys, and because Gson maps each class on its own, the same key in both classes
         * never clashes.
         */
        public static class OrderRouteListDTO {

            @SerializedName("seqId")
            private String seqId;
            @SerializedName("remarks")
            private Object remarks;
            @SerializedName("createBy")
            private Object createBy;
            @SerializedName("createDate")
            private String createDate;
            @SerializedName("updateBy")
            private Object updateBy;
            @SerializedName("updateDate")
            private String updateDate;
            /**
             * Kept as a plain string; nothing here checks that it equals the enclosing DataDTO's
             * sheetId.
             */
            @SerializedName("sheetId")
            private String sheetId;
            @SerializedName("address1")
            private String address1;
            @SerializedName("address2")
            private String address2;
            /**
             * address1 and address2 are Strings but this one is Object, so a JSON object sent here
             * arrives as a Map and must be type-checked before use as text.
             */
            @SerializedName("address3")
            private Object address3;
            /**
             * A number sent without quotes arrives as a Double, so 12345 becomes 12345.0 and
             * toString() gives "12345.0", not "12345"; a quoted value stays a String.
             */
            @SerializedName("mobileNo")
            private Object mobileNo;
            @SerializedName("userName")
            private Object userName;
            /**
             * longitude and latitude are separate nullable Doubles, so a route point may carry
             * one, both or neither, and code building a coordinate pair must check both.
             */
            @SerializedName("longitude")
            private Double longitude;
            @SerializedName("latitude")
            private Double latitude;
            /**
             * Nothing in this class orders routes by sort; orderRouteList keeps the order of the
             * JSON array, so any ordering by this field happens in the caller.
             */
            @SerializedName("sort")
            private Integer sort;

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

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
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

            public String getSheetId() {
                return sheetId;
            }

            public void setSheetId(String sheetId) {
                this.sheetId = sheetId;
            }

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

            public Object getAddress3() {
                return address3;
            }

            public void setAddress3(Object address3) {
                this.address3 = address3;
            }

            public Object getMobileNo() {
                return mobileNo;
            }

            public void setMobileNo(Object mobileNo) {
                this.mobileNo = mobileNo;
            }

            public Object getUserName() {
                return userName;
            }

            public void setUserName(Object userName) {
                this.userName = userName;
            }

            /**
             * Null when absent, and unboxing it into a double for distance math then throws
             * NullPointerException.
             */
            public Double getLongitude() {
                return longitude;
            }

            public void setLongitude(Double longitude) {
                this.longitude = longitude;
            }

            public Double getLatitude() {
                return latitude;
            }

            public void setLatitude(Double latitude) {
                this.latitude = latitude;
            }

            /**
             * Comparator.comparing(OrderRouteListDTO::getSort) throws NullPointerException on an
             * element whose sort is null, so null values need handling before such a sort.
             */
            public Integer getSort() {
                return sort;
            }

            /**
             * Changing the value does not reorder orderRouteList; the list position stays where
             * the element already is.
             */
            public void setSort(Integer sort) {
                this.sort = sort;
            }
        }
    }
}
