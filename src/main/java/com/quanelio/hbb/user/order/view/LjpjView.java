/*
 * Supplies the sequence id and the evaluation JSON, and receives the evaluation result or an
 * error.
 */
package com.quanelio.hbb.user.order.view;

import com.quanelio.hbb.user.bean.LjpjApplyBean;

public interface LjpjView {
    String getSeqId();
    //评价的 JSON
    String getInvoiceApply();

    void onSuccess(LjpjApplyBean ljpjApplyBean);
    void onError(Throwable throwable);
}
