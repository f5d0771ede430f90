/* Stand-in for the Tencent map SDK's Marker (a native renderer): a marker on the map, as state. */
package com.tencent.tencentmap.mapsdk.maps.model;

public interface Marker {

    void remove();

    LatLng getPosition();

    void setPosition(LatLng position);
}
