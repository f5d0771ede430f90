/* Stand-in for the Tencent map SDK's TencentMap (a native renderer): keeps its markers, lines and camera; draws nothing. */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng cameraTarget;
    private float cameraZoom = 10;

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        // A negative zoom, as this stub's newLatLngBounds gives, keeps the current zoom instead of
        // fitting the bounds as the SDK does.
        if (update.zoom >= 0) {
            cameraZoom = update.zoom;
        }
    }

    /** No frames to animate: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new MapMarker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options.getPoints(), polylines);
        polylines.add(polyline);
        return polyline;
    }

    private class MapMarker implements Marker {
        private LatLng position;

        MapMarker(LatLng position) {
            this.position = position;
        }

        @Override
        public void remove() {
            markers.remove(this);
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public void setPosition(LatLng position) {
            this.position = position;
        }
    }
}
