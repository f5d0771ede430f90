/*
 * Supplies the order's sequence id and receives the status bean or an error.
 */
package com.quanelio.hbb.user.order.view;

import com.quanelio.hbb.user.bean.ByPkBean;

public interface ByPkView {
    String getSeqId();

    void onSuccess(ByPkBean byPkBean);

    void onError(Throwable throwable);
}
