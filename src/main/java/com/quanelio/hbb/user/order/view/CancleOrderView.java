/*
 * Supplies the cancellation inputs, including optional picture addresses, and receives the cancel
 * result or an error.
 */
package com.quanelio.hbb.user.order.view;

import com.quanelio.hbb.user.bean.CancelOrderBean;

import java.util.ArrayList;

public interface CancleOrderView {
    String evaluateType();
    String headSeqId();
    String remarks();
    //取消原因图片地址，可为空
    ArrayList<String> orderPicList();

    void onSuccess(CancelOrderBean cancelOrderBean);
    void onError(Throwable throwable);
}
