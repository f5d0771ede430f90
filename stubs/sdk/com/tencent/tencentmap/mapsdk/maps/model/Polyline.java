/* Stand-in for the Tencent map SDK's Polyline (a native renderer): a line on the map, as its points. */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {

    private final List<LatLng> points;
    private final List<Polyline> shownOn;

    public Polyline(List<LatLng> points, List<Polyline> shownOn) {
        this.points = new ArrayList<>(points);
        this.shownOn = shownOn;
    }

    public void remove() {
        shownOn.remove(this);
    }
}
