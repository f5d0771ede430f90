/*
 * Supplies the applicable type, use condition and getUserId_2 strings, then receives a coupon list
 * or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.CouponlistBean;

public interface CouponUserListView {
    String getApplicableType();
    String getUseCondition();
    String getUserId_2();

    void onSuccess(CouponlistBean couponlistBean);
    void onError(Throwable throwable);
}
