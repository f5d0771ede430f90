/*
 * Supplies the owner city and paging strings, then receives an enterprise application bean or an
 * error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.CustEnterpriseApplyBean;

public interface CompanyView {
    String getOwnerCity();
    String getPagesize();
    String getPageno();
    void onSuccess(CustEnterpriseApplyBean custEnterpriseApplyBean);
    void onError(Throwable throwable);
}
