package com.quanelio.hbb.user.order.presenter;

/**
 * 扫码支付
 */
public interface ScanCodePresenter {
    //支付码
    void getScanCode();

    //支付码图片
    void getScanPic2();
}
