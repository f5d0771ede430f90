/*
 * Update contract: getUserData supplies one string, and the outcome is an UpdateSelectiveBean or a
 * Throwable.
 */
package com.quanelio.hbb.user.my.view;

import com.quanelio.hbb.user.bean.UpdateSelectiveBean;

public interface UpdateUserView {
    String getUserData();
    void onSuccess(UpdateSelectiveBean bean);
    void onError(Throwable e);
}
