package com.quanelio.hbb.user.order.presenter;

/**
 * 发票申请
 */
public interface FpsqPresenter {
    //订单详情
    void orderSheet();

    //提交发票申请
    void invoiceApply();
}
