/*
 * Handles track-point replies for UserTruckMapActivity. A -101 message closes the progress dialog
 * and toasts the text. A 12 message filters the UserTrackInfo list and hands the same filtered
 * list to both the map fragment and the list fragment, so both views show the same points.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.UserTrackInfo;

import java.util.ArrayList;
import java.util.List;

class UserTruckMapHandler extends Handler {
	final UserTruckMapActivity activity;
	
	UserTruckMapHandler(UserTruckMapActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		
		case -101:{
			// 关闭进度框
			ProgressDialogUtil.dismiss();
			ToastUtil.show(activity.context, msg.obj.toString());
			}
			break;
			
		case 12:{
			// 显示车辆地图列表
			List<UserTrackInfo> userTrackInfos = (List<UserTrackInfo>) msg.obj;
			if (userTrackInfos != null) {
				List<UserTrackInfo> shownTracks = new ArrayList<UserTrackInfo>();
				for (UserTrackInfo userTrackInfo : userTrackInfos) {
					// Points whose latitude and longitude fail the != check are skipped. Otherwise
					// a latitude greater than the longitude is swapped in place, so lat 116.4, lng
					// 39.9 is stored as lat 39.9, lng 116.4.
					if (userTrackInfo.getLocationLat() != userTrackInfo.getLocationLng()) {
						if (userTrackInfo.getLocationLat() > userTrackInfo.getLocationLng()) {
							double lat = userTrackInfo.getLocationLat();
							double lng = userTrackInfo.getLocationLng();
							
							userTrackInfo.setLocationLat(lng);
							userTrackInfo.setLocationLng(lat);
							shownTracks.add(userTrackInfo);
						} else {
							shownTracks.add(userTrackInfo);
						}
					}
				}
				
				// The map is drawn before the list; a null list skips both, but the dialog is
				// still dismissed.
				activity.pathMapFragment.showTrack(shownTracks);
				activity.pathListFragment.showTrackList(shownTracks);
			}
			
			// 关闭进度框
			ProgressDialogUtil.dismiss();
		}
			break;
		
		default:
			break;
		}
	}
}
