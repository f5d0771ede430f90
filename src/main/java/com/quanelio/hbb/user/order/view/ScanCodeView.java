/*
 * Supplies the order's sequence id and a file name, and receives the payment code, its picture or
 * an error.
 */
package com.quanelio.hbb.user.order.view;

import com.quanelio.hbb.user.bean.ScanCodeBean;
import com.quanelio.hbb.user.bean.ScanPicBean;

public interface ScanCodeView {
    String orderHeadSeqId();
    String getFileName();

    void onSuccess(ScanCodeBean scanCodeBean);
    void onSuccess(ScanPicBean scanPicBean);
    void onError(Throwable throwable);
}
