package com.quanelio.hbb.user.bean;

/**
 * 订单路线点，即 CreatOrderPostBean.OrderRoute。
 */
public class OrderRouteBean extends CreatOrderPostBean.OrderRoute {
}
