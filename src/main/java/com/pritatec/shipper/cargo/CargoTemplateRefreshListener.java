/*
 * Restarts the template list. pageIndex is reset to 0 first, so the request passes 0 and the
 * activity handler treats the reply as a first page, replacing the list.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.CancelCallback;

class CargoTemplateRefreshListener implements CancelCallback {
	final CargoTemplateActivity activity;
	
	CargoTemplateRefreshListener(CargoTemplateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.pageIndex = 0;
		CargoRequest request = new CargoRequest(activity.context, activity.handler);
		request.loadMyCargoTemplates(activity.pageIndex * 20, 20);
	}

}
