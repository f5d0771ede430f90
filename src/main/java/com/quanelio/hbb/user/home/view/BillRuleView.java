/*
 * Supplies the exhibit type and paging strings, then receives a SysBannerBean or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.SysBannerBean;

public interface BillRuleView {
    String getExhibitType();
    String getPageno();
    String getPagesize();
    void onSuccess(SysBannerBean sysBannerBean);
    void onError(Throwable throwable);
}
