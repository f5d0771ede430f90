/*
 * Supplies the owner city, car model, car type id, route list and route kilometres as strings. It
 * receives a simple price result, a distance result or an error.
 */
package com.quanelio.hbb.user.home.view;

import com.quanelio.hbb.user.bean.CalSimpleBean;
import com.quanelio.hbb.user.bean.DistanceBean;

public interface CalSimplePriceView {
    String getOwnerCity();
    String getCarModel();
    String getCarTypeSeqId();
    String getRouteList();
    String getRouteKilometer();//平台里程

    void onSuccess(CalSimpleBean simpleBean);
    void onSuccess(DistanceBean distanceBean);
    void onError(Throwable throwable);
}
