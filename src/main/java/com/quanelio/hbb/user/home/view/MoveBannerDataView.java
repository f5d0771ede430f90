/*
 * Supplies the server type, operation center, paging strings and a video URL. It receives banner,
 * work level and customer count beans, or a raw okhttp3 ResponseBody, through onSuccess overloads
 * chosen by argument type, or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.BannerBean;
import com.quanelio.hbb.user.bean.CustomerNumbeBean;
import com.quanelio.hbb.user.bean.WorkLevelBean;

import okhttp3.ResponseBody;

public interface MoveBannerDataView {
    String getServerType();
    String getOperCenter();
    String getPagesize();
    String getPageno();

    String getVideoUrl();

    void onSuccess(BannerBean bannerBean);
    void onSuccess(WorkLevelBean workLevelBean);
    void onSuccess(CustomerNumbeBean customerNumbeBean);
    void onSuccess(ResponseBody body);
    void onError(Throwable throwable);
}
