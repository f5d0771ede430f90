package com.quanelio.hbb.user.bean;

/**
 * order/content/findPage 的内容列表，与 ServiceContentBean 同形。
 */
public class OrderStatusOptionBean extends ServiceContentBean {
}
