/*
 * On confirmation, shows a progress dialog and sends a delete for the activity's truckId; the
 * result goes to the activity's handler, which dismisses the dialog. Cancelling does nothing.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * Delete confirmation callback for my truck
 * 
 */
class MyTruckDeleteDialogListener implements ConfirmCallback {

	final MyTruckDetailActivity activity;

	MyTruckDeleteDialogListener(MyTruckDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		ProgressDialogUtil.show(activity.context, "正在删除中...");
		new TruckRequest(activity.context, activity.handler).deleteMyTruck(activity.truckId);
	}

	@Override
	public void onCancel() {

	}

}
