/*
 * Declares one no-argument trigger that starts a price calculation.
 */
package com.quanelio.hbb.user.home.presenter;

public interface CalcPricePresenter {
    //计算价格
    void getCalcPrice();
}
