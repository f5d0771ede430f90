/*
 * Gson model of a response envelope with an integer code, a message and one data object that holds
 * a single order's fields. Gson fills the fields by reflection through the SerializedName keys;
 * the setters serve code that builds or edits an instance by hand. Every field is a boxed or
 * reference type, so any key that is missing from the JSON or sent as null leaves that field null
 * and its getter returns null.
 */
package com.quanelio.hbb.user.bean;

import com.google.gson.annotations.SerializedName;

public class ByPkBean {

    /**
     * Integer rather than int, so a missing code stays null instead of 0; comparing getCode() with
     * an int literal unboxes it and throws NullPointerException when it is null.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Holds the object under the data key. It is null when the response has no data, so check it
     * before reading any order field.
     */
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, which Gson needs to create it without an outer ByPkBean instance. Gson
     * ignores JSON keys that have no matching field here, so extra keys are dropped silently.
     */
    public static class DataDTO {

        /**
         * SerializedName fixes each JSON key, so renaming a Java field or accessor does not change
         * what Gson reads, but editing a key string does.
         */
        @SerializedName("seqId")
        private String seqId;
        /**
         * Fields typed Object take whatever JSON value arrives. A string stays a String, a number
         * becomes a Double (3 reads as 3.0), true or false becomes a Boolean, an object becomes a
         * LinkedTreeMap and an array becomes an ArrayList, so check the runtime type before
         * casting.
         */
        @SerializedName("remarks")
        private Object remarks;
        @SerializedName("createBy")
        private Object createBy;
        /**
         * Dates are plain Strings, so Gson copies the text unchanged and any parsing or formatting
         * is left to the caller.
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
         * Type and status codes such as orderType, serverType, priceType, payType and orderStatus
         * arrive as Strings, so compare them with equals, not ==. Gson also accepts a JSON number
         * or boolean in these keys and stores its text.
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
        /**
         * driverSeqId, driverName and driverMobilno are Object while the customer and receiver
         * fields are String, so the Object rules above apply to them.
         */
        @SerializedName("driverSeqId")
        private Object driverSeqId;
        @SerializedName("driverName")
        private Object driverName;
        /**
         * Gson matches keys exactly, so the JSON must use this exact spelling for the value to be
         * read.
         */
        @SerializedName("driverMobilno")
        private Object driverMobilno;
        /**
         * Boolean fields are boxed. A missing key gives null, and using the getter directly in an
         * if throws NullPointerException; Boolean.TRUE.equals(value) treats null as false.
         */
        @SerializedName("mobileProtected")
        private Boolean mobileProtected;
        @SerializedName("couponSeqId")
        private Object couponSeqId;
        @SerializedName("couponName")
        private String couponName;
        /**
         * Amounts are Double, so Gson accepts both 12 and 12.5. Sums carry binary rounding error,
         * e.g. 0.1 + 0.2 gives 0.30000000000000004, so round before display or compare with a
         * tolerance.
         */
        @SerializedName("couponMoney")
        private Double couponMoney;
        @SerializedName("totalMoney")
        private Double totalMoney;
        /**
         * tipMoney is Integer, unlike the other amounts. Gson reads 5 or 5.0 as 5, but a
         * fractional value such as 5.5 raises JsonSyntaxException and fails parsing of the whole
         * response.
         */
        @SerializedName("tipMoney")
        private Integer tipMoney;
        @SerializedName("payMoney")
        private Double payMoney;
        @SerializedName("refundMoney")
        private Double refundMoney;
        @SerializedName("orderDescribe")
        private String orderDescribe;
        @SerializedName("attachType")
        private String attachType;
        /**
         * attachPrice through attachPrice4 are four separate nullable Doubles matched by exact
         * key, and any one can be null while the others hold values.
         */
        @SerializedName("attachPrice")
        private Double attachPrice;
        @SerializedName("attachPrice2")
        private Double attachPrice2;
        @SerializedName("attachPrice3")
        private Double attachPrice3;
        @SerializedName("attachPrice4")
        private Double attachPrice4;
        @SerializedName("needTransfer")
        private Boolean needTransfer;
        /**
         * Distance is a nullable Double; unboxing it into a double when the key is missing throws
         * NullPointerException.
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
        /**
         * Integer, so the same rule as tipMoney holds: a fractional JSON number here fails the
         * whole parse.
         */
        @SerializedName("largeGoodsCnt")
        private Integer largeGoodsCnt;
        /**
         * A separate key from payMoney; Gson fills the two independently, and nothing here keeps
         * them related.
         */
        @SerializedName("payMoney2")
        private Double payMoney2;
        @SerializedName("payMoneyReason")
        private Object payMoneyReason;
        @SerializedName("evaluateType")
        private Object evaluateType;
        @SerializedName("evaluateType2")
        private Object evaluateType2;
        @SerializedName("driverDate")
        private Object driverDate;
        /**
         * Boxed like the other flags, so null, true and false are three distinct states.
         */
        @SerializedName("haveSettle")
        private Boolean haveSettle;
        @SerializedName("operCenter")
        private String operCenter;
        @SerializedName("driverComeTime")
        private Object driverComeTime;
        /**
         * Integer, so a missing key gives null, not 0, and a fractional value fails the parse.
         */
        @SerializedName("platform")
        private Integer platform;
        @SerializedName("invoiceApply")
        private Object invoiceApply;
        @SerializedName("followersNum")
        private Object followersNum;
        @SerializedName("payMobile")
        private Object payMobile;
        /**
         * Read as a second String next to orderDate; the two keys are filled independently and
         * nothing here keeps them in step.
         */
        @SerializedName("orderDateStr")
        private String orderDateStr;
        @SerializedName("needRefund")
        private Boolean needRefund;

        /**
         * Accessors do no conversion or checks; each getter returns the stored reference as is,
         * including null for keys the JSON left out.
         */
        public String getSeqId() {
            return seqId;
        }

        /**
         * Setters accept null and store it unchanged; nothing here validates ids, codes or
         * amounts.
         */
        public void setSeqId(String seqId) {
            this.seqId = seqId;
        }

        /**
         * Returns the raw Object that Gson produced; see the Object field rules for its possible
         * runtime types.
         */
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

        /**
         * Returns the boxed value, which may be null; unboxing it in a condition throws
         * NullPointerException.
         */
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

        /**
         * May return null; adding it to the Double amounts unboxes it first and throws
         * NullPointerException when it is null.
         */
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

        public Double getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(Double refundMoney) {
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

        public Double getAttachPrice2() {
            return attachPrice2;
        }

        public void setAttachPrice2(Double attachPrice2) {
            this.attachPrice2 = attachPrice2;
        }

        public Double getAttachPrice3() {
            return attachPrice3;
        }

        public void setAttachPrice3(Double attachPrice3) {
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

        public Double getPayMoney2() {
            return payMoney2;
        }

        public void setPayMoney2(Double payMoney2) {
            this.payMoney2 = payMoney2;
        }

        public Object getPayMoneyReason() {
            return payMoneyReason;
        }

        public void setPayMoneyReason(Object payMoneyReason) {
            this.payMoneyReason = payMoneyReason;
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

        public String getOrderDateStr() {
            return orderDateStr;
        }

        public void setOrderDateStr(String orderDateStr) {
            this.orderDateStr = orderDateStr;
        }

        public Boolean getNeedRefund() {
            return needRefund;
        }

        public void setNeedRefund(Boolean needRefund) {
            this.needRefund = needRefund;
        }
    }
}
