package com.quanelio.hbb.user.bean;

/**
 * 价格行，见 OrderPriceList2Bean。
 */
public class OrderPriceList3Bean extends OrderPriceList2Bean {
}
