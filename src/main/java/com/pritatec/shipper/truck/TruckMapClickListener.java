/*
 * Closes any open info window when the truck map is tapped; taps on map points of interest return
 * false, so they are not reported as consumed.
 */
package com.pritatec.shipper.truck;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class TruckMapClickListener implements BaiduMap.OnMapClickListener {

	final TruckMapFragment fragment;
	
	TruckMapClickListener(TruckMapFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onMapClick(LatLng latLng) {
		//点击地图任意位置，即隐藏infoWindow
		fragment.mapView.getMap().hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		return false;
	}
}
