package com.quanelio.hbb.user.order.presenter;

/**
 * 加小费
 */
public interface AddTipPresenter {
    //加小费
    void addTip();

    //按服务类型取选项
    void orderStatusOption();
}
