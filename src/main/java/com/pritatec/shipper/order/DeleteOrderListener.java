/*
 * On confirmation, shows a progress dialog and asks OrderRequest to set the activity's order to
 * status 9, with the reply going to the activity's handler.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.common.util.ProgressDialogUtil;
import com.pritatec.shipper.common.view.ConfirmCallback;
import com.pritatec.shipper.order.request.OrderRequest;

class DeleteOrderListener implements ConfirmCallback {
	final OrderDetailsActivity activity;
	DeleteOrderListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		ProgressDialogUtil.show(activity.context, "正在删除中...");
		new OrderRequest(activity.context, activity.handler).updateOrderStatus(activity.orderId, 9);		
	}

	/**
	 * Cancelling sends no request and leaves the order unchanged.
	 */
	@Override
	public void onCancel() {
		
	}
}
