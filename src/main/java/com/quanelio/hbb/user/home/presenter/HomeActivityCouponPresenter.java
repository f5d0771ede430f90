/*
 * Declares triggers for a paged activity list and for a coupon exchange.
 */
package com.quanelio.hbb.user.home.presenter;

public interface HomeActivityCouponPresenter {
    void findPageListActivity();
    void userExchangeCouponNew();
}
