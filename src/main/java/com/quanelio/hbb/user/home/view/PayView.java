/*
 * Supplies payment identifiers, the paying mobile and the pay type as strings. It receives a
 * PayOffLineBean or a WxAppPayBean through overloaded onSuccess, or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.PayOffLineBean;
import com.quanelio.hbb.user.bean.WxAppPayBean;

public interface PayView {
    String getSeqId();
    String getPayMobile();
    String getPayType();
    String getOrderHeadSeqId();
    String getOrderSeqId();

    void onSuccess(PayOffLineBean payOffLineBean);
    void onSuccess(WxAppPayBean wxAppPayBean);
    void onError(Throwable throwable);
}
