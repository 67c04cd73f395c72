/*
 * Requests the next 20 orders for the current status filter at offset pageIndex * 20.
 * OrderListHandler appends them and advances pageIndex when they arrive.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.common.view.RefreshCallback;
import com.pritatec.shipper.order.request.OrderRequest;

class OrderListLoadMoreListener implements RefreshCallback {
	final OrderListActivity activity;
	OrderListLoadMoreListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		new OrderRequest(activity.context, activity.handler).fetchMyOrders(20,
				activity.statusFilter, activity.pageIndex * 20);
	}
}
