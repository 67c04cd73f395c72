/*
 * Feeds each location fix into TruckMapFragment's map as the my-location marker and, while
 * firstLocate is set, animates the map to centre on that fix. Fixes that arrive after mapView is
 * null, or with a null location, are ignored.
 */
package com.pritatec.shipper.truck;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.pritatec.shipper.frame.log.LogUtil;

public class TruckMapLocationListener implements BDLocationListener {

	final TruckMapFragment fragment;
	
	public TruckMapLocationListener(TruckMapFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		// map view 销毁后不再处理新接收的位置
		if (location == null || fragment.mapView == null)
			return;

		// The marker uses the fix's radius as its accuracy and a fixed direction of 100.
		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius()).direction(100)
				.latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		fragment.mapView.getMap().setMyLocationData(locData);
		// This listener only reads firstLocate, so every fix recentres the map for as long as the
		// flag stays true.
		if (fragment.firstLocate) {
			
			MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
			fragment.mapView.getMap().animateMapStatus(mapStatusUpdate);
			
			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());
			// Logs the fix's latitude and longitude at debug level.
			LogUtil.debug("维度 ： " + location.getLatitude() + "\n经度  : " + location.getLongitude());
		}
	}
}
