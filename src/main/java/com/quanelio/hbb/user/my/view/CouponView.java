/*
 * Two flows share one contract: a paged coupon list from string getters, and a coupon-code
 * exchange. Each ends in an onSuccess overload chosen by bean type, with one shared onError.
 */
package com.quanelio.hbb.user.my.view;

import com.quanelio.hbb.user.bean.CouponlistBean;
import com.quanelio.hbb.user.bean.ExchangeCouponBean;

public interface CouponView  {
    String getPageno();
    String getPagesize();
    String getUserId_2();
    String getUseStatus();
    void onSuccess(CouponlistBean bean);
    void onError(Throwable e);
    String getCouponCode();
    void onSuccess(ExchangeCouponBean bean);
}
