/* Stand-in for Tencent LBS search's TencentSearch (a web service): computes a driving route from the two points'
   coordinates alone, as a straight line with its great-circle length, and answers on the main thread. */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class TencentSearch {

    private static final double EARTH_RADIUS = 6371008.8;

    public TencentSearch(Context context) {
    }

    public void getRoutePlan(DrivingParam param, HttpResponseListener<DrivingResultObject> listener) {
        DrivingResultObject.Route route = new DrivingResultObject.Route();
        route.polyline.add(param.from);
        route.polyline.add(param.to);
        route.distance = (float) distance(param.from, param.to);
        DrivingResultObject object = new DrivingResultObject();
        object.result.routes.add(route);
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(0, object));
    }

    /** haversine, metres */
    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
    }
}
