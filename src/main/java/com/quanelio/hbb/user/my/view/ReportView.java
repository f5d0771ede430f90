/*
 * Paged report query contract: page, size and user type are strings, and the result is a
 * ReportListBean or a Throwable.
 */
package com.quanelio.hbb.user.my.view;

import com.quanelio.hbb.user.bean.ReportListBean;

public interface ReportView {
    String getPageno();
    String getPagesize();
    String  getUserType();
    void onSuccess(ReportListBean bean);
    void onError(Throwable e);
}
