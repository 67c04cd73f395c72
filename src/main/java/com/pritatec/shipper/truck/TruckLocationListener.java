/*
 * Handles location fixes for AddTruckActivity. It acts only on GPS, network or offline fixes that
 * LocationUtil accepts. For those it stores the fix and the matching district's area code on the
 * activity, saves the place name and code in preferences under "srcPlace" and "srcCode", and sets
 * AppState.mobile to the formatted address. Other fix types and rejected fixes change nothing.
 */
package com.pritatec.shipper.truck;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.AreaUtil;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;

public class TruckLocationListener implements BDLocationListener {
	final AddTruckActivity activity;

	public TruckLocationListener(AddTruckActivity a) {
		activity = a;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		switch (location.getLocType()) {
		case BDLocation.TypeGpsLocation:
		case BDLocation.TypeNetWorkLocation:
		case BDLocation.TypeOffLineLocation:
			if (LocationUtil.isValidLocation(location)) {
				activity.location = location;

				AreaInfo srcArea = AreaUtil.findDistrict(location.getProvince(),
						location.getCity(), location.getDistrict());
				activity.areaCode = srcArea.getCode();

				// The saved place joins the province from the fix with the name of the district
				// that AreaUtil found.
				PreferenceUtil.putString(
						activity.context,
						"srcPlace",
						location.getProvince()
								+ srcArea.getName());
				PreferenceUtil.putString(
						activity.context,
						"srcCode", activity.areaCode);

				AppState.mobile = LocationUtil
						.formatAddress(activity.location);
			}
			break;
		default:
			break;
		}
	}

}
