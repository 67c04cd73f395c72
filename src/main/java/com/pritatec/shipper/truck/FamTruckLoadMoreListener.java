/*
 * When the list asks for more, requests the next 20 familiar trucks at offset pageIndex*20.
 * FamTruckListHandler advances pageIndex after each non-empty page, so pageIndex 1 gives offset
 * 20.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.view.RefreshCallback;
import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * Load more callback for truck list
 * 
 */
class FamTruckLoadMoreListener implements RefreshCallback {

	final FamTruckListActivity activity;

	FamTruckLoadMoreListener(FamTruckListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		new TruckRequest(activity.context, activity.handler)
				.requestFamiliarTruckList(activity.pageIndex
						* 20,
						20);
	}
}
