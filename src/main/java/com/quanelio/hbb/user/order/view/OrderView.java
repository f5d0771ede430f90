/*
 * Supplies the paging values, status filter and ids for the three OrderPresenter calls. Results
 * come back through the overloaded onSuccess, through changeDriverSuccess for a driver change, and
 * through onError for failures.
 */
package com.quanelio.hbb.user.order.view;

import com.quanelio.hbb.user.bean.OrderListBean;
import com.quanelio.hbb.user.bean.OrderSheetBean;
import com.quanelio.hbb.user.bean.ResultOkBean;

public interface OrderView {
    String getPageno();
    String getPagesize();
    String getOrderStatusList();
    String getSeqId();
    String getSheetId();

    void onSuccess(OrderListBean orderListBean);
    void onSuccess(OrderSheetBean orderSheetBean);
    void changeDriverSuccess(ResultOkBean resultOkBean);
    void onError(Throwable throwable);
}
