/*
 * Receives location fixes for the registration screen. Only GPS, network and offline fixes that
 * LocationUtil.isValidLocation accepts are used, and their city is stored into AppState.mobile.
 */
package com.pritatec.shipper.user;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pritatec.shipper.common.util.LocationUtil;
import com.pritatec.shipper.frame.config.AppState;

public class LocationReceiver implements BDLocationListener {

    final RegisterActivity registerActivity;

    public LocationReceiver(RegisterActivity activity) {
        registerActivity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Any other location type, and any fix that fails the check, leaves AppState.mobile with
        // its previous value.
        switch (location.getLocType()) {
            case BDLocation.TypeGpsLocation:
            case BDLocation.TypeNetWorkLocation:
            case BDLocation.TypeOffLineLocation:
                if (LocationUtil.isValidLocation(location)) {
                    AppState.mobile = LocationUtil.getCity(location);
                }
                break;
        }
    }
}
