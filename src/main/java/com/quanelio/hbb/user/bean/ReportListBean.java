/*
 * Wraps a list of order summaries, each with ids, type, status and creation date.
 */
package com.quanelio.hbb.user.bean;

import java.util.List;

public class ReportListBean {

    /**
     * Null when the payload has no list, so check it before iterating.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        private String seqId;
        private String serviceNum;
        /**
         * orderType is a nullable Integer but orderStatus is a primitive int. A missing type reads
         * as null while a missing status reads as 0, so code that tests orderStatus cannot tell an
         * absent value from a real 0.
         */
        private Integer orderType;
        private int orderStatus;
        private String createDate;

        public String getSeqId() {
            return seqId;
        }

        public void setSeqId(String seqId) {
            this.seqId = seqId;
        }

        public String getServiceNum() {
            return serviceNum;
        }

        public void setServiceNum(String serviceNum) {
            this.serviceNum = serviceNum;
        }

        public Integer getOrderType() {
            return orderType;
        }

        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
