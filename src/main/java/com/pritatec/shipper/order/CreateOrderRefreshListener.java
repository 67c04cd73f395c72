/*
 * Reloads the cargo list from the start on refresh. pageIndex is reset to 0 before the request, so
 * the offset is 0 and CreateOrderHandler treats the reply as a first page and clears old entries.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.CancelCallback;

class CreateOrderRefreshListener implements CancelCallback {
	final CreateOrderActivity activity;

	CreateOrderRefreshListener(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.pageIndex = 0;
		CargoRequest req = new CargoRequest(activity.context,
				activity.handler);
		req.searchCargoByUser(activity.pageIndex * 20, 20,
				activity.statusFilter, "null", "null");
	}
}
