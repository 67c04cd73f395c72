/*
 * Restarts paging: it resets pageIndex to 0 and requests the first 20 orders for the current
 * filter, so OrderListHandler replaces the list instead of appending to it.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.common.view.CancelCallback;
import com.pritatec.shipper.order.request.OrderRequest;

class OrderListRefreshListener implements CancelCallback {
	final OrderListActivity activity;
	OrderListRefreshListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.pageIndex = 0;
		new OrderRequest(activity.context, activity.handler).fetchMyOrders(20,
				activity.statusFilter, activity.pageIndex * 20);
	}
}
