/*
 * Restarts the user's cargo list. pageIndex is reset to 0 first, so the request passes 0 and
 * MyCargoListHandler replaces the list rather than appending.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.CancelCallback;

class MyCargoListRefreshListener implements CancelCallback {
	final MyCargoListActivity activity;
	
	MyCargoListRefreshListener(MyCargoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		activity.pageIndex = 0;
		CargoRequest request = new CargoRequest(activity.context, activity.handler);
		request.searchCargoByUser(activity.pageIndex * 20, 20, activity.statusCode,
				"null", "null");
	}

}
