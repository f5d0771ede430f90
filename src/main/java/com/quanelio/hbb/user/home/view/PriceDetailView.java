/*
 * Supplies the order head string and receives price detail data or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.CalcPricePullDetBean;

public interface PriceDetailView {
    String getOrderHeadVo();

    void onSuccess(CalcPricePullDetBean calcPricePullDetBean);

    void onError(Throwable throwable);
}
