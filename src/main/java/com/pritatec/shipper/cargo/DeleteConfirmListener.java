/*
 * Confirm callback for deleting the cargo shown in MyCargoDetailActivity. Confirming shows a
 * progress dialog and sends deleteCargo for the cargo's id, with the reply going to the activity's
 * deleteHandler. Cancelling does nothing.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;

class DeleteConfirmListener implements ConfirmCallback {
	final MyCargoDetailActivity activity;
	
	DeleteConfirmListener(MyCargoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		ProgressDialogUtil.show(activity.context, "正在删除中...");
		
		CargoRequest request = new CargoRequest(activity.context, activity.deleteHandler);
		request.deleteCargo(activity.cargo.getCargoId());
	}

	@Override
	public void onCancel() {
		
	}
}
