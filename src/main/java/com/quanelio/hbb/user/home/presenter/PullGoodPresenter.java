/*
 * Declares one no-argument trigger that looks up coupons.
 */
package com.quanelio.hbb.user.home.presenter;

public interface PullGoodPresenter {
    void findCoupon();
}
