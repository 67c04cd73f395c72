/*
 * Restarts the familiar-truck list. pageIndex is reset to 0 before the request, so the offset is 0
 * and FamTruckListHandler clears truckList before adding the returned trucks.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.view.CancelCallback;
import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * Refresh callback for truck list
 * 
 */
class FamTruckRefreshListener implements CancelCallback {

	final FamTruckListActivity activity;

	FamTruckRefreshListener(FamTruckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.pageIndex = 0;

		new TruckRequest(activity.context, activity.handler)
				.requestFamiliarTruckList(activity.pageIndex
						* 20,
						20);
	}
}
