/*
 * Shows a floating label above a tapped truck marker. The marker's extra-info bundle must hold its
 * TruckInfo under the key info. The label shows the trucker name and plate, or only the plate when
 * the name is empty, in white text on the tips background.
 */
package com.pritatec.shipper.truck;

import android.graphics.Color;
import android.graphics.Point;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.pritatec.shipper.R;
import com.pritatec.shipper.frame.log.StringUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

class TruckMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final TruckMapFragment fragment;
	
	TruckMarkerClickListener(TruckMapFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public boolean onMarkerClick(Marker marker) {
		
		TruckInfo truckInfo = (TruckInfo) marker.getExtraInfo().get("info");
		
		TextView textView = new TextView(fragment.getActivity());
		textView.setBackgroundResource(R.drawable.bg_location_tips);
		// The larger bottom padding leaves room below the text inside the background drawable.
		textView.setPadding(30, 20, 30, 50);
		textView.setTextColor(Color.WHITE);
		if (StringUtil.isEmpty(truckInfo.getTruckerName())) {
			textView.setText(truckInfo.getTruckPlateNumber());
		} else {
			textView.setText(truckInfo.getTruckerName() + "  " + truckInfo.getTruckPlateNumber());
		}
		
		LatLng pt = marker.getPosition();
		
		//从地理坐标得到屏幕像素坐标
		Projection projection = fragment.mapView.getMap().getProjection();
		Point markerPoint = projection.toScreenLocation(pt);
		
		//向上偏移47像素
		markerPoint.offset(0, -47);
		
		//将屏幕像素坐标转换成地理坐标
		LatLng markerLatLng = projection.fromScreenLocation(markerPoint);
		// Anchoring at the shifted point keeps the label above the marker icon instead of covering
		// it; the yOffset of 0 adds no further shift.
		fragment.mapView.getMap().showInfoWindow(new InfoWindow(textView, markerLatLng, 0));
		
		// Returning true marks the click as handled by this listener.
		return true;
	}
}
