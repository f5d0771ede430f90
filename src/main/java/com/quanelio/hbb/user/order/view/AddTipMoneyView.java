/*
 * Supplies the order id, tip amount and content type, and receives the tip result, the status
 * options or an error.
 */
package com.quanelio.hbb.user.order.view;

import com.quanelio.hbb.user.bean.AddTipBean;
import com.quanelio.hbb.user.bean.OrderStatusOptionBean;

public interface AddTipMoneyView {
    String orderHeadSeqId();
    String tipMoney();
    int contentType();

    void onSuccess(AddTipBean addTipBean);
    void onSuccess(OrderStatusOptionBean orderStatusOptionBean);
    void onError(Throwable throwable);
}
