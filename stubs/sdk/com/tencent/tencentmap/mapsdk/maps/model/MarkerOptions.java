/* Stand-in for the Tencent map SDK's MarkerOptions (a native renderer): the settings of a marker, held as given. */
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * Only the position is read back, by addMarker; the icon, alpha, anchor and other settings are
 * kept but have no effect, where the SDK applies them to the drawn marker.
 */
public class MarkerOptions {

    private final LatLng position;
    private BitmapDescriptor icon;
    private boolean draggable;
    private float alpha = 1f;
    private boolean flat;
    private boolean clockwise = true;
    private float rotation;
    private float anchorU = 0.5f, anchorV = 1f;
    private boolean visible = true;
    private String snippet;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions clockwise(boolean clockwise) {
        this.clockwise = clockwise;
        return this;
    }

    public MarkerOptions rotation(float rotation) {
        this.rotation = rotation;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
