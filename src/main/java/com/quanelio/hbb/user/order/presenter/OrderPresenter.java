/*
 * Three independent calls: load the order list, load one order, change the driver.
 */
package com.quanelio.hbb.user.order.presenter;

/**
 * 订单列表、订单详情、更换司机
 */
public interface OrderPresenter {
    void getOrderList();

    void orderSheet();

    void changeDriver();
}
