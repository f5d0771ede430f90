/*
 * Feedback contract: title and content come from the implementer, and the result is a
 * CustFeedbackBean or a Throwable.
 */
package com.quanelio.hbb.user.my.view;

import com.quanelio.hbb.user.bean.CustFeedbackBean;

public interface FeedbackView {
    String getFeedBackTitle();
    String getRequestContent();
    void onSuccess(CustFeedbackBean bean);
    void onError(Throwable e);
}
