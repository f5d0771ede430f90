package com.quanelio.hbb.user.bean;

/**
 * 价格行，见 OrderPriceList2Bean。
 */
public class OrderPriceListBean extends OrderPriceList2Bean {
}
