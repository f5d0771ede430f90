/*
 * Supplies a sequence id and receives car detail data or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.CarDetailBean;

public interface CarDetailView {
    String getSeqId();

    void onSuccess(CarDetailBean carDetailBean);

    void onError(Throwable throwable);
}
