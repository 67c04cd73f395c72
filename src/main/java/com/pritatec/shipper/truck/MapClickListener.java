/*
 * Closes any open info window when the user taps the map. POI taps return false, so they are not
 * reported as consumed.
 */
package com.pritatec.shipper.truck;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {
	final TruckMapFragment fragment;

	MapClickListener(TruckMapFragment f) {
		fragment = f;
	}

	@Override
	public void onMapClick(LatLng latLng) {
		fragment.mapView.getMap().hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		return false;
	}

}
