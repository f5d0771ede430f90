/*
 * Supplies coupon query strings but declares only an error callback.
 */
package com.quanelio.hbb.user.home.view;

public interface PullGoodView {
    String getApplicableType();
    String getUseCondition();
    String getUserId_2();

    void onError(Throwable throwable);
}
