/*
 * Supplies the order head as a string and receives a calculated price or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.CalcPriceBean;

public interface CalcPriceView {
    String getOrderHeadVo();

    void onSuccess(CalcPriceBean calcPriceBean);

    void onError(Throwable throwable);
}
