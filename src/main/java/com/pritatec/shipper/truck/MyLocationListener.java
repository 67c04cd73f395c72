/*
 * Takes location fixes and feeds them to the fragment's map as my-location data, with accuracy
 * from the fix radius and a fixed direction of 100. While the fragment's followLocation flag is
 * set, it also moves the map center to the new position with an animation and logs the
 * coordinates.
 */
package com.pritatec.shipper.truck;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.pritatec.shipper.frame.log.LogUtil;

public class MyLocationListener implements BDLocationListener {
	final TruckMapFragment fragment;

	public MyLocationListener(TruckMapFragment f) {
		fragment = f;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix, or a map view that is not yet set, ends the call before any map method runs.
		if (location == null || fragment.mapView == null) {
			return;
		}

		MyLocationData locData = new MyLocationData.Builder()
				.accuracy(location.getRadius())// accuracy
				.direction(100).latitude(location.getLatitude())
				.longitude(location.getLongitude()).build();
		fragment.mapView.getMap().setMyLocationData(locData);

		if (fragment.followLocation) {
			MapStatusUpdate u;
			u = MapStatusUpdateFactory
					.newLatLng(new LatLng(location.getLatitude(), location
							.getLongitude()));
			fragment.mapView.getMap().animateMapStatus(u);

			LatLng ll = new LatLng(location.getLatitude(),
					location.getLongitude());

			LogUtil.debug("维度 ： " + location.getLatitude() + "\n" + "经度  : "
					+ location.getLongitude());
		}
	}
}
