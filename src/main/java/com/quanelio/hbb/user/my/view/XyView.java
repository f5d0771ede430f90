package com.quanelio.hbb.user.my.view;

import com.quanelio.hbb.user.bean.ServiceContentBean;

public interface XyView {
    String getContentType();
    void onSuccess(ServiceContentBean bean);
    void onError(Throwable e);
}
