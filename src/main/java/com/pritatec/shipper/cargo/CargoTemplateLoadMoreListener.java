/*
 * Requests the next page of templates with pageIndex * 20 and 20, so page 1 passes 20. The reply
 * is delivered to the activity's handler.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.RefreshCallback;

class CargoTemplateLoadMoreListener implements RefreshCallback {
	final CargoTemplateActivity activity;
	
	CargoTemplateLoadMoreListener(CargoTemplateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		CargoRequest request = new CargoRequest(activity.context, activity.handler);
		request.loadMyCargoTemplates(activity.pageIndex * 20, 20);
	}

}
