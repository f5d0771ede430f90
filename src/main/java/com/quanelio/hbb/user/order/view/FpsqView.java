/*
 * Supplies the order's sequence id and the invoice request JSON, and receives the order details,
 * the invoice result or an error.
 */
package com.quanelio.hbb.user.order.view;

import com.quanelio.hbb.user.bean.InvoiceApplyBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;

public interface FpsqView {
    String getSeqId();
    //发票申请的 JSON
    String getInvoiceApply();

    void onSuccess(OrderSheetBean orderSheetBean);
    void onSuccess(InvoiceApplyBean invoiceApplyBean);
    void onError(Throwable throwable);
}
