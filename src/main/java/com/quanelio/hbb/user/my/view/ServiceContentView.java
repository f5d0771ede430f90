package com.quanelio.hbb.user.my.view;

import com.quanelio.hbb.user.bean.ServiceContentBean;

/**
 * Reads two content types through contentType and contentType2, with separate success callbacks
 * onSuccess and onSuccess2 and one shared onError.
 */
public interface ServiceContentView {
    String contentType2();
    String contentType();
    void onSuccess(ServiceContentBean bean);
    void onSuccess2(ServiceContentBean bean);
    void onError(Throwable e);
}
