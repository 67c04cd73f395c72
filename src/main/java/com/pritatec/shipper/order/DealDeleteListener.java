/*
 * Confirm callback for deleting the order shown by DealDetailActivity. It shows a progress dialog,
 * then requests status 9 for activity.orderId through the activity's handler. Cancelling does
 * nothing.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.order.request.OrderRequest;

class DealDeleteListener implements ConfirmCallback {
	final DealDetailActivity activity;

	DealDeleteListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		ProgressDialogUtil.showDialogWithMessage(activity.context, "正在删除中...");
		new OrderRequest(activity.context, activity.handler).updateOrderStatus(activity.orderId, 9);
	}

	@Override
	public void onCancel() {
	}

}
