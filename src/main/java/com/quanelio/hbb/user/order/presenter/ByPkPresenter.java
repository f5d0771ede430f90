/*
 * Single-call contract whose implementation requests one order's status.
 */
package com.quanelio.hbb.user.order.presenter;

/**
 * 订单状态
 */
public interface ByPkPresenter {
    void getByPk();
}
