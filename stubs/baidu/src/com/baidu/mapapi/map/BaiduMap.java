// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map model behind a MapView. It keeps the
// overlays the code adds, its listeners, its centre, its info window and the "my location" data.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    final MapView view;
    final List<Overlay> overlays = new ArrayList<Overlay>();
    OnMarkerClickListener markerClickListener;
    OnMapClickListener mapClickListener;
    LatLng center = new LatLng(39.915, 116.404);
    MyLocationData myLocation;
    boolean myLocationEnabled;
    InfoWindow infoWindow;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** Keeps the window; nothing is drawn. */
    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    /** The "my location" data is applied only while the location layer is enabled. */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            myLocation = data;
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // The centre moves at once, so the next projection already uses it; the SDK animates the
        // move and reaches the new centre only when the animation ends.
        center = update.target;
    }

    public Projection getProjection() {
        return new Projection(center, view.getWidth(), view.getHeight());
    }
}
