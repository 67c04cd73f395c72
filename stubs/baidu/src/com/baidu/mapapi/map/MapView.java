// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map view. It draws nothing; it keeps its map
// (markers, overlays, listeners, position) and turns a tap into a marker click or a map click.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    /** How far from a marker's point a tap still hits it, in pixels. */
    private static final int HIT_SLOP = 40;
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of a finger counts, so every touch ends as a tap: drags neither pan nor
        // zoom this map, unlike the SDK's.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Point tap = new Point((int) event.getX(), (int) event.getY());
        Projection projection = map.getProjection();
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = map.overlays.get(i);
            if (overlay instanceof Marker) {
                Point p = projection.toScreenLocation(((Marker) overlay).getPosition());
                if (Math.abs(p.x - tap.x) <= HIT_SLOP && Math.abs(p.y - tap.y) <= HIT_SLOP) {
                    if (map.markerClickListener != null) {
                        map.markerClickListener.onMarkerClick((Marker) overlay);
                    }
                    return true;
                }
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(projection.fromScreenLocation(tap));
        }
        return true;
    }
}
