/*
 * Records the current location for UpdateTruckActivity. Only GPS, network and offline fixes that
 * LocationUtil accepts are used. They set currentLocation and areaCode, save the place name and
 * code to preferences under srcPlace and srcCode, and store a formatted address in
 * AppState.mobile.
 */
package com.pritatec.shipper.truck;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.AreaUtil;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;

public class UpdateTruckLocationListener implements BDLocationListener {
	final UpdateTruckActivity activity;
	
	public UpdateTruckLocationListener(UpdateTruckActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		switch (location.getLocType()) {
		
		case BDLocation.TypeGpsLocation:
		case BDLocation.TypeNetWorkLocation:
		case BDLocation.TypeOffLineLocation:
			
			// 定位成功
			if (LocationUtil.isValidLocation(location)) {
				activity.currentLocation = location;
				
				// 根据（省，市，区）获取区域码
				AreaInfo areaInfo = AreaUtil.findDistrict(location.getProvince(), location.getCity(), location.getDistrict());
				activity.areaCode = areaInfo.getCode();
				
				// 保存区域名
				PreferenceUtil.putString(activity.context, "srcPlace", location.getProvince() + areaInfo.getName());
				PreferenceUtil.putString(activity.context, "srcCode", activity.areaCode);
				
				AppState.mobile = LocationUtil.formatAddress(location);
			}
			
			break;

		// Other location types leave all state unchanged.
		default:
			break;
		}
	}
}
