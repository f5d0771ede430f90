/* Stand-in for Tencent LBS search's DrivingParam (a web service): the two ends of a driving route. */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class DrivingParam {

    public enum RoadType {
        ON_MAIN_ROAD_BELOW_BRIDGE
    }

    public final LatLng from;
    public final LatLng to;
    private RoadType roadType;
    private int heading;
    private int accuracy;

    public DrivingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }

    public DrivingParam roadType(RoadType roadType) {
        this.roadType = roadType;
        return this;
    }

    /** the car's heading, degrees */
    public DrivingParam heading(int heading) {
        this.heading = heading;
        return this;
    }

    /** the start position's accuracy, metres */
    public DrivingParam accuracy(int accuracy) {
        this.accuracy = accuracy;
        return this;
    }
}
