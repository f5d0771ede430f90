/*
 * Holds one order sheet as the server returns it: the inherited code and msg, plus a data object.
 * That object carries the order's status, times, people, money amounts and worker fields, a driver
 * summary, the route, pictures, item rows, extra options and a two-entry price map. Every type
 * here is a plain holder with getters and setters and no logic, so whatever fills it decides which
 * fields are set. Any field, list or nested object absent from the payload stays null. Route and
 * picture rows reuse OrderRouteBean and OrderPicBean by inheritance.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

/**
 * Inherits code and msg from ResultOkBean, so one object carries both the call result and the
 * order; read code before relying on data.
 */
public class OrderSheetBean extends ResultOkBean {

    /**
     * Null until set or filled from the payload, so check it before reading any order field.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The order record itself. Ids, dates, status and type values are all strings, so any
     * comparison or date arithmetic must parse them first. Money fields are boxed Double and
     * counts boxed Integer, so each can be null and must be checked before unboxing.
     */
    public static class DataDTO {

        /**
         * seqId and sheetId are two separate string fields; nothing here links them, so set both
         * when the bean is built by hand.
         */
        private String seqId;
        private String sheetId;
        /**
         * Status is a String here, while ReportListBean.ListDTO keeps orderStatus as an int, so
         * moving a status between the two beans needs a conversion.
         */
        private String orderStatus;
        /**
         * serverType, orderType and carType are strings, unlike the Integer orderType in
         * ReportListBean.ListDTO; convert when passing a type from one bean to the other.
         */
        private String serverType;
        private String orderType;
        private String carType;
        private String carModel;
        /**
         * orderDate and orderDateStr are independent fields; setting one does not update the
         * other.
         */
        private String orderDate;
        private String orderDateStr;
        private String createDate;
        private String payDate;
        /**
         * The customer, receiver and payer values are separate fields, and none is copied from
         * another here.
         */
        private String customerName;
        private String customerMobileNo;
        private String receiverName;
        private String payType;
        private String payMobile;
        /**
         * The five money amounts are independent: nothing here checks totalMoney against payMoney,
         * tipMoney or couponMoney, so any sum is the caller's job, with null checks. Double is
         * binary floating point, so 0.1 + 0.2 gives 0.30000000000000004; round summed amounts
         * before showing them.
         */
        private Double totalMoney;
        private Double payMoney;
        private Double payMoney2;
        private Double tipMoney;
        private Double couponMoney;
        /**
         * Boxed Integer: null means the payload had no value, which differs from 0.
         */
        private Integer invoiceApply;
        private String orderDescribe;
        private String evaluateType;
        /**
         * followersNum is a String, not a number, so parse it before doing any arithmetic with it.
         */
        private String followersNum;
        private String workTypeName;
        /**
         * workerUserCnt is a nullable Integer and workerTimeQty a nullable Double. Any arithmetic
         * on them, such as 2 * 3.5 = 7.0, needs both checked first, because unboxing null throws a
         * NullPointerException.
         */
        private Integer workerUserCnt;
        private Double workerTimeQty;
        private String workerAddress;
        /**
         * driverName and driverMobilno sit beside custDriverInfoSimpleVo, which holds the score,
         * plate number and avatar, so driver display code reads from both places.
         */
        private String driverName;
        private String driverMobilno;
        private CustDriverInfoSimpleVo custDriverInfoSimpleVo;
        /**
         * Lists are stored as given, and the getters return the same instance, so changing a list
         * obtained here also changes this bean.
         */
        private List<OrderRouteListDTO> orderRouteList;
        /**
         * Picture rows inherit all their fields from OrderPicBean through OrderPicListDTO.
         */
        private List<OrderPicListDTO> orderPicList;
        private List<OrderLargeListDTO> orderLargeList;
        private List<OrderOtherListDTO> orderOtherList;
        private OrderPriceMapDTO orderPriceMap;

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

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getServerType() {
            return serverType;
        }

        public void setServerType(String serverType) {
            this.serverType = serverType;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarModel() {
            return carModel;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getPayMobile() {
            return payMobile;
        }

        public void setPayMobile(String payMobile) {
            this.payMobile = payMobile;
        }

        public Double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(Double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public Double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(Double payMoney) {
            this.payMoney = payMoney;
        }

        public Double getPayMoney2() {
            return payMoney2;
        }

        public void setPayMoney2(Double payMoney2) {
            this.payMoney2 = payMoney2;
        }

        public Double getTipMoney() {
            return tipMoney;
        }

        public void setTipMoney(Double tipMoney) {
            this.tipMoney = tipMoney;
        }

        public Double getCouponMoney() {
            return couponMoney;
        }

        public void setCouponMoney(Double couponMoney) {
            this.couponMoney = couponMoney;
        }

        public Integer getInvoiceApply() {
            return invoiceApply;
        }

        public void setInvoiceApply(Integer invoiceApply) {
            this.invoiceApply = invoiceApply;
        }

        public String getOrderDescribe() {
            return orderDescribe;
        }

        public void setOrderDescribe(String orderDescribe) {
            this.orderDescribe = orderDescribe;
        }

        public String getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(String evaluateType) {
            this.evaluateType = evaluateType;
        }

        public String getFollowersNum() {
            return followersNum;
        }

        public void setFollowersNum(String followersNum) {
            this.followersNum = followersNum;
        }

        public String getWorkTypeName() {
            return workTypeName;
        }

        public void setWorkTypeName(String workTypeName) {
            this.workTypeName = workTypeName;
        }

        public Integer getWorkerUserCnt() {
            return workerUserCnt;
        }

        public void setWorkerUserCnt(Integer workerUserCnt) {
            this.workerUserCnt = workerUserCnt;
        }

        public Double getWorkerTimeQty() {
            return workerTimeQty;
        }

        public void setWorkerTimeQty(Double workerTimeQty) {
            this.workerTimeQty = workerTimeQty;
        }

        public String getWorkerAddress() {
            return workerAddress;
        }

        public void setWorkerAddress(String workerAddress) {
            this.workerAddress = workerAddress;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public String getDriverMobilno() {
            return driverMobilno;
        }

        public void setDriverMobilno(String driverMobilno) {
            this.driverMobilno = driverMobilno;
        }

        public CustDriverInfoSimpleVo getCustDriverInfoSimpleVo() {
            return custDriverInfoSimpleVo;
        }

        public void setCustDriverInfoSimpleVo(CustDriverInfoSimpleVo custDriverInfoSimpleVo) {
            this.custDriverInfoSimpleVo = custDriverInfoSimpleVo;
        }

        /**
         * Returns the stored list, which may be null, so check it before iterating.
         */
        public List<OrderRouteListDTO> getOrderRouteList() {
            return orderRouteList;
        }

        public void setOrderRouteList(List<OrderRouteListDTO> orderRouteList) {
            this.orderRouteList = orderRouteList;
        }

        public List<OrderPicListDTO> getOrderPicList() {
            return orderPicList;
        }

        public void setOrderPicList(List<OrderPicListDTO> orderPicList) {
            this.orderPicList = orderPicList;
        }

        public List<OrderLargeListDTO> getOrderLargeList() {
            return orderLargeList;
        }

        public void setOrderLargeList(List<OrderLargeListDTO> orderLargeList) {
            this.orderLargeList = orderLargeList;
        }

        public List<OrderOtherListDTO> getOrderOtherList() {
            return orderOtherList;
        }

        public void setOrderOtherList(List<OrderOtherListDTO> orderOtherList) {
            this.orderOtherList = orderOtherList;
        }

        /**
         * Null when the payload has no price map, and each of its two entries can also be null on
         * its own.
         */
        public OrderPriceMapDTO getOrderPriceMap() {
            return orderPriceMap;
        }

        public void setOrderPriceMap(OrderPriceMapDTO orderPriceMap) {
            this.orderPriceMap = orderPriceMap;
        }

        /**
         * Driver summary. score is kept as a String, so sorting or comparing scores means parsing
         * them first.
         */
        public static class CustDriverInfoSimpleVo {

            private String score;
            private String plateNumber;
            private String avatarUrl;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getPlateNumber() {
                return plateNumber;
            }

            public void setPlateNumber(String plateNumber) {
                this.plateNumber = plateNumber;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }
        }

        /**
         * 路线点，见 OrderRouteBean。
         */
        public static class OrderRouteListDTO extends OrderRouteBean {
        }

        /**
         * 订单图片，见 OrderPicBean。
         */
        public static class OrderPicListDTO extends OrderPicBean {
        }

        /**
         * One row of the order's item list: two string fields and a nullable Integer quantity.
         */
        public static class OrderLargeListDTO {

            private String catType;
            private String catItem;
            /**
             * A quantity absent from the payload reads as null, not 0, so code that sums rows must
             * skip it or default it.
             */
            private Integer qty;

            public String getCatType() {
                return catType;
            }

            public void setCatType(String catType) {
                this.catType = catType;
            }

            public String getCatItem() {
                return catItem;
            }

            public void setCatItem(String catItem) {
                this.catItem = catItem;
            }

            public Integer getQty() {
                return qty;
            }

            public void setQty(Integer qty) {
                this.qty = qty;
            }
        }

        /**
         * A name and remarks pair. It is also the value type of both OrderPriceMapDTO entries, so
         * a change here changes those entries too.
         */
        public static class OrderOtherListDTO {

            private String propName;
            private String remarks;

            public String getPropName() {
                return propName;
            }

            public void setPropName(String propName) {
                this.propName = propName;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }

        /**
         * 按 propName 取的价格行。
         */
        public static class OrderPriceMapDTO {

            /**
             * The field names are the map's keys. A mapper that binds by field name fills only
             * these two entries and drops any other key, so adding a key means adding a field with
             * exactly that name.
             */
            private OrderOtherListDTO 搬出楼层;
            private OrderOtherListDTO 搬入楼层;

            public OrderOtherListDTO get搬出楼层() {
                return 搬出楼层;
            }

            public void set搬出楼层(OrderOtherListDTO 搬出楼层) {
                this.搬出楼层 = 搬出楼层;
            }

            public OrderOtherListDTO get搬入楼层() {
                return 搬入楼层;
            }

            public void set搬入楼层(OrderOtherListDTO 搬入楼层) {
                this.搬入楼层 = 搬入楼层;
            }
        }
    }
}
