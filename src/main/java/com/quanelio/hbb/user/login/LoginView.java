/*
 * Screen side of login: supplies the mobile number, code and one-key token as strings, and
 * receives each response bean or error.
 */
package com.quanelio.hbb.user.login;

import com.quanelio.hbb.user.bean.ShortMessageBean;
import com.quanelio.hbb.user.bean.ShortMessageLoginBean;

public interface LoginView {

    String getMobile();

    String getCode();

    String getOneKeyToken();

    void onSuccess(ShortMessageBean bean);

    void onSuccess(ShortMessageLoginBean bean);

    void onError(Throwable e);

}
