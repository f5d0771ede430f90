/*
 * Supplies the order's sequence id and receives the driver's location or an error.
 */
package com.quanelio.hbb.user.order.view;

import com.quanelio.hbb.user.bean.DriverLocationBean;

public interface DriverLocationView {
    String getSeqId();

    void onSuccess(DriverLocationBean driverLocationBean);

    void onError(Throwable throwable);
}
