/*
 * On confirmation, shows a progress dialog and sends a delete request for the current truck, with
 * the reply going to the detail activity's handler; cancelling does nothing.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.truck.request.TruckRequest;

class RemoveTruckConfirmListener implements ConfirmCallback {
	
	final TruckCommonDetailActivity activity;
	
	RemoveTruckConfirmListener(TruckCommonDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		// 处理进度框
		ProgressDialogUtil.show(activity.context, "正在移除中...");
		//移除车辆信息
		TruckRequest request = new TruckRequest(activity.context, activity.handler);
		request.deleteFamiliarTruck(activity.truckId);	
			
	}

	@Override
	public void onCancel() {
		
	}
}
