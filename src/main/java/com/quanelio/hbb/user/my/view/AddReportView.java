/*
 * Callback contract for adding a report: getAddReportStr supplies a string, and the outcome
 * arrives as InsertServiceOrderBean or Throwable.
 */
package com.quanelio.hbb.user.my.view;

import com.quanelio.hbb.user.bean.InsertServiceOrderBean;

public interface AddReportView {
    String getAddReportStr();
    void onSuccess(InsertServiceOrderBean bean);
    void onError(Throwable e);
}
