/*
 * Supplies the service type and paging strings for a request. It receives either an advertisement
 * bean or a service-type bean, picked by argument type, or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.AdvertisementBean;
import com.quanelio.hbb.user.bean.HomeServiceTypeBean;

public interface AdvertisementView {
    String getServerType();
    String getPagesize();
    String getPageno();
    void onSuccess(AdvertisementBean advertisementBean);//广告条
    void onSuccess(HomeServiceTypeBean homeServiceType);//服务类型
    void onError(Throwable throwable);
}
