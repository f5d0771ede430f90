/*
 * Single-call contract whose implementation sends an order cancellation request.
 */
package com.quanelio.hbb.user.order.presenter;

/**
 * 取消订单
 */
public interface CancleOrderPresenter {
    void cancleOrder();
}
