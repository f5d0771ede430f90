/*
 * Supplies the head sequence id and attach type, then receives other-service data or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.FindOtherBean;

public interface CarStyleOtherServiceView {
    String getHeadSeqId();
    String getAttachType();
    void onSuccess(FindOtherBean findOtherBean);
    void onError(Throwable throwable);
}
