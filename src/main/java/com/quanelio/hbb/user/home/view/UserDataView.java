/*
 * Supplies the customer id, head sequence id and attach type that UserDataModel reads at request
 * time. It receives that model's results through onSuccess overloads, each chosen by the static
 * result type, plus onCancelSuccess and onError.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.AdditionalServiceBean;
import com.quanelio.hbb.user.bean.CarStyleDetBean;
import com.quanelio.hbb.user.bean.TestBean;
import com.quanelio.hbb.user.bean.UserDataBean;

public interface UserDataView {

    String getCustomerSeqId();

    String getHeadSeqId();

    String getAttachType();

    void onSuccess(CarStyleDetBean carStyleDetBean);
    void onSuccess(AdditionalServiceBean additionalServiceBean);
    void onSuccess(TestBean carStyleDetBean);
    void onSuccess(UserDataBean userDataBean);

    void onCancelSuccess();
    void onError(Throwable throwable);
}
