/*
 * Requests the next page of the user's cargo when the list asks for more. It uses offset
 * pageIndex*20, page size 20 and the current status filter, so pageIndex 2 asks from item 40.
 */
package com.pritatec.shipper.order;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.RefreshCallback;

class CreateOrderLoadMoreListener implements RefreshCallback {
	final CreateOrderActivity activity;

	CreateOrderLoadMoreListener(CreateOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		CargoRequest req = new CargoRequest(activity.context,
				activity.handler);
		req.searchCargoByUser(activity.pageIndex * 20, 20,
				activity.statusFilter, "null", "null");
	}
}
