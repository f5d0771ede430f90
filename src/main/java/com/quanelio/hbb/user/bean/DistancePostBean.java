package com.quanelio.hbb.user.bean;

/**
 * 测距的途经点，即订单路线点 CreatOrderPostBean.OrderRoute。
 */
public class DistancePostBean extends CreatOrderPostBean.OrderRoute {
}
