/* Stand-in for the Tencent map utilities' MarkerTranslateAnimator (works on the stand-in Marker): moves the
   marker's position along the points, at an even speed per segment, over the duration. */
package com.tencent.tencentmap.mapsdk.vector.utils.animation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public class MarkerTranslateAnimator {

    private final Marker marker;
    private final long duration;
    private final LatLng[] points;

    /** rotate: there is no drawn icon to turn. */
    public MarkerTranslateAnimator(Marker marker, long duration, LatLng[] points, boolean rotate) {
        this.marker = marker;
        this.duration = duration;
        this.points = points;
    }

    public void startAnimation() {
        if (points.length == 0) {
            return;
        }
        marker.setPosition(points[0]);
        if (points.length == 1) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, points.length - 1);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            float at = (float) a.getAnimatedValue();
            int i = Math.min((int) at, points.length - 2);
            float t = at - i;
            LatLng from = points[i], to = points[i + 1];
            marker.setPosition(new LatLng(from.latitude + (to.latitude - from.latitude) * t,
                    from.longitude + (to.longitude - from.longitude) * t));
        });
        animator.start();
    }
}
