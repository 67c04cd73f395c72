// Stand-in for the Baidu map SDK (com.baidu.mapapi): converts between positions and screen pixels. The map
// centre sits at the view's centre, at a fixed scale of PIXELS_PER_DEGREE in both directions.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    static final double PIXELS_PER_DEGREE = 2000;
    private final LatLng center;
    private final int width;
    private final int height;

    Projection(LatLng center, int width, int height) {
        this.center = center;
        this.width = width;
        this.height = height;
    }

    /**
     * A plain linear scale, unlike the SDK's Mercator projection at the map's current zoom.
     */
    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(width / 2 + (latLng.longitude - center.longitude) * PIXELS_PER_DEGREE),
                (int) Math.round(height / 2 - (latLng.latitude - center.latitude) * PIXELS_PER_DEGREE));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(center.latitude - (point.y - height / 2) / PIXELS_PER_DEGREE,
                center.longitude + (point.x - width / 2) / PIXELS_PER_DEGREE);
    }
}
