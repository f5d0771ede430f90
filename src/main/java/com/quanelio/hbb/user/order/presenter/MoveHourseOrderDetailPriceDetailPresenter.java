/*
 * Single-call contract whose implementation requests an order's price breakdown.
 */
package com.quanelio.hbb.user.order.presenter;

/**
 * 订单价格明细
 */
public interface MoveHourseOrderDetailPriceDetailPresenter {
    void getMoveHourseOrderPriceDetail();
}
