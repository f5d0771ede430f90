/*
 * Declares two argument-free void calls: one loads coupons, the other exchanges a coupon.
 */
package com.quanelio.hbb.user.my.presenter;

public interface CouponPresenter {
    void getCouponList();
    void exchangeCoupon();
}
