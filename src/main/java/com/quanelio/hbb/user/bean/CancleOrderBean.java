/*
 * Mutable holder for evaluateType, headSeqId, remarks and a list of CancelOrderPicBean items. No
 * field is initialised, so each getter returns null until its setter runs.
 */
package com.quanelio.hbb.user.bean;

import java.util.ArrayList;

public class CancleOrderBean {

    String evaluateType;
    String headSeqId;
    String remarks;
    ArrayList<CancelOrderPicBean> orderPicList;

    public String getEvaluateType() {
        return evaluateType;
    }

    public void setEvaluateType(String evaluateType) {
        this.evaluateType = evaluateType;
    }

    public String getHeadSeqId() {
        return headSeqId;
    }

    public void setHeadSeqId(String headSeqId) {
        this.headSeqId = headSeqId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ArrayList<CancelOrderPicBean> getOrderPicList() {
        return orderPicList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show through
     * getOrderPicList.
     */
    public void setOrderPicList(ArrayList<CancelOrderPicBean> orderPicList) {
        this.orderPicList = orderPicList;
    }

}
