/*
 * Handles truck-location results for TruckMapFragment. A -101 message closes the progress dialog
 * and toasts its text. A 6 message filters the TruckInfo list and passes it to showTrucksOnMap,
 * then closes the dialog.
 */
package com.pritatec.shipper.truck;

import android.os.Handler;
import android.os.Message;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.util.ToastUtil;
import com.pritatec.shipper.truck.model.TruckInfo;

import java.util.ArrayList;
import java.util.List;

class TruckMapLoadHandler extends Handler {
	final TruckMapFragment fragment;
	
	TruckMapLoadHandler(TruckMapFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		
		case -101:{
			// 关闭进度框
			ProgressDialogUtil.dismiss();
			
			// 给出错误提示
			String resTip = msg.obj.toString();
			ToastUtil.show(fragment.getActivity(), resTip);
		}
			break;
			
		case 6:{
			// 显示车辆地图列表
			List<TruckInfo> truckInfos = (List<TruckInfo>) msg.obj;
			// A null list skips drawing, but the progress dialog is still dismissed below.
			if (truckInfos != null) {
				List<TruckInfo> shownTrucks = new ArrayList<TruckInfo>();
				for (TruckInfo truckInfo : truckInfos) {
					// Trucks missing either coordinate are dropped. When latitude exceeds
					// longitude the pair is swapped in place on the object from msg.obj, so lat
					// 116.4, lng 39.9 becomes lat 39.9, lng 116.4.
					if (truckInfo.getTruckLocationLat() != null && truckInfo.getTruckLocationLng() != null) {
						if (truckInfo.getTruckLocationLat() > truckInfo.getTruckLocationLng()) {
							double lat = truckInfo.getTruckLocationLat();
							double lng = truckInfo.getTruckLocationLng();
							
							truckInfo.setTruckLocationLat(lng);
							truckInfo.setTruckLocationLng(lat);
							shownTrucks.add(truckInfo);
						} else {
							shownTrucks.add(truckInfo);
						}
					}
				}
				fragment.showTrucksOnMap(shownTrucks);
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
