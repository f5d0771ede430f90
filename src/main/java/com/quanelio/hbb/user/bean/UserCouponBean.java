package com.quanelio.hbb.user.bean;

/**
 * couponUser/orderFindUserCoupon 的结果，即 CouponlistBean。
 */
public class UserCouponBean extends CouponlistBean {
}
