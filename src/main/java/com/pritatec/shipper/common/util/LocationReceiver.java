/*
 * Receives Baidu location fixes for LocationUtil: usable GPS, network or offline fixes become the
 * last known location and, when an access token is stored, are sent to the server with a formatted
 * address at most once per 30 minutes, the reply going to the tracker's handler.
 */
package com.pritatec.shipper.common.util;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.pritatec.shipper.common.request.UserApi;
import com.pritatec.shipper.frame.config.AppState;
import com.pritatec.shipper.frame.log.LogUtil;
import com.pritatec.shipper.frame.log.StringUtil;

class LocationReceiver implements BDLocationListener {

    final LocationUtil tracker;

    LocationReceiver(LocationUtil tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceiveLocation(BDLocation loc) {
        // Any other location type is ignored.
        switch (loc.getLocType()) {
            case BDLocation.TypeGpsLocation:
            case BDLocation.TypeNetWorkLocation:
            case BDLocation.TypeOffLineLocation:
                // Invalid fixes, and every fix while paused, leave lastLocation unchanged.
                if (!LocationUtil.isValidLocation(loc) || tracker.isPaused()) { //判断位置是否合法
                    return;
                }
                //记录上一次定位
                LocationUtil.lastLocation = loc;
                //保存用户位置
                if (!StringUtil.isEmpty(PreferenceUtil.getString(LocationUtil.appContext, "access_token", ""))) {	//检查是否登录
                	  // 当间隔30分钟再保存
                    if (System.currentTimeMillis() - LocationUtil.lastLocateTime > 1800000) {
                    	LogUtil.d("devlog", "我要开始定位了");
                        // 1,800,000 ms is 30 minutes. The time is stored before sending, so a
                        // failed upload still waits the full interval; a fix 20 minutes after the
                        // last save updates lastLocation but is not sent.
                        LocationUtil.lastLocateTime = System.currentTimeMillis();
                        //刷新移动端位置描述
                        AppState.mobile = LocationUtil.formatAddress(loc);
                        //向服务器保存用户位置
                        UserApi api = new UserApi(LocationUtil.appContext, tracker.handler);
                        api.saveUserLocation(loc.getLatitude(), loc.getLongitude(), AppState.mobile);
                    }
                } else {
                	LogUtil.d("devlog", "用户未登录,算了吧,撤.......");
                }
                break;
        }
    }

}
