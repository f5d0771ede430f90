package com.quanelio.hbb.user.home.presenter;

/**
 * 支付
 */
public interface PayPresenter {
    //线下支付
    void onPayOffLine();

    //微信支付
    void wxPay();
}
