/*
 * Location callback that fills in SearchFragment's start place from the first usable fix. For the
 * three listed location types, and only while the fragment's locationResolved is false, it maps
 * province and city to an AreaInfo. When the result has a non-empty code, it updates the start
 * view, the fragment's startCode, the saved srcPlace and srcCode preferences, and AppState.mobile.
 */
package com.pritatec.shipper;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pritatec.shipper.common.model.AreaInfo;
import com.pritatec.shipper.common.util.AreaUtil;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.common.util.PreferenceUtil;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.StringUtil;

public class LocationReceiver implements BDLocationListener {

	final SearchFragment fragment;

	public LocationReceiver(SearchFragment outer) {
		this.fragment = outer;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		switch (location.getLocType()) {
		case 61:
        case 66:
        case 161:
			if (!fragment.locationResolved && LocationUtil.hasAddress(location)) {
				// Set before the lookup, so an empty province, an empty code or an exception still
				// stops further attempts for this fragment.
				fragment.locationResolved = true;
				if (!StringUtil.isEmpty(location.getProvince())) {
	                try {
	                    // 转换
	                    AreaInfo info = AreaUtil.findCity(location.getProvince(), location.getCity());
	                    if (!StringUtil.isEmpty(info.getCode())) {
	                        // The shown name is the province followed by the matched city name.
	                        fragment.startPlaceView.setText(location.getProvince() + info.getName());
	                        fragment.startCode = info.getCode();
	                        // Saved so that SearchFragment.onCreateView restores this start place
	                        // the next time it is created.
	                        PreferenceUtil.putString(fragment.getActivity(), "srcPlace", location.getProvince() + info.getName());
	                        PreferenceUtil.putString(fragment.getActivity(), "srcCode", fragment.startCode);
	                        AppState.mobile = LocationUtil.formatAddress(location);
	                    }
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
				}
			}
			break;
		default:
			break;
        }
	}

}
