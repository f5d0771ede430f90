/*
 * Defines the message screen's side of the exchange. Results come back through one of the two
 * onSuccess overloads or through onError, and the getters supply the paging, read flag, type and
 * head values for the request.
 */
package com.quanelio.hbb.user.message.view;

import com.quanelio.hbb.user.bean.ExchangeCouponBean;
import com.quanelio.hbb.user.bean.MessageListBean;

public interface MessageView {
    void onSuccess(MessageListBean messageListBean);
    void onSuccess(ExchangeCouponBean bean);

    void onError(Throwable e);

    int getPageno();

    int getPagesize();

    int getRead();

    int getMessageType();

    String getMessageHeadVo();
}
