/*
 * Shows an info window above a tapped truck marker. It reads the UserTrackInfo stored under "info"
 * in the marker's extra bundle and builds a white-text label from its city and update time. It
 * then places the window a little above the marker. Returning true marks the click as handled.
 */
package com.pritatec.shipper.truck;

import android.graphics.Color;
import android.graphics.Point;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.model.UserTrackInfo;

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final TruckMapFragment fragment;

	MarkerClickListener(TruckMapFragment f) {
		fragment = f;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		UserTrackInfo info = (UserTrackInfo) marker.getExtraInfo().get("info");
		TextView tv = new TextView(fragment.getActivity());
		tv.setBackgroundResource(R.drawable.bg_location_tips);
		tv.setPadding(30, 20, 30, 50);
		tv.setTextColor(Color.WHITE);
		if (StringUtil.isEmpty(info.getCity())) {
			tv.setText(info.getCity());
		} else {
			tv.setText(info.getCity() + "  " + info.getUpdateTime());
		}

		LatLng latLng = marker.getPosition();
		Point p = fragment.mapView.getMap().getProjection()
				.toScreenLocation(latLng);
		// Moving the screen point up 47 pixels and converting it back to a LatLng lifts the label
		// above the marker icon. A marker drawn at screen y 500 gets its window anchored at y 453.
		p.y -= 47;
		LatLng llInfo = fragment.mapView.getMap().getProjection()
				.fromScreenLocation(p);
		fragment.mapView.getMap().showInfoWindow(new InfoWindow(tv, llInfo, 0));
		return true;
	}
}
