/*
 * Requests the next page of the user's cargo for the current statusCode, passing pageIndex * 20
 * and 20 (page 2 passes 40). The last two arguments are the literal string "null".
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.cargo.net.CargoRequest;
import com.pritatec.shipper.common.view.RefreshCallback;

class MyCargoListLoadMoreListener implements RefreshCallback {
	final MyCargoListActivity activity;
	
	MyCargoListLoadMoreListener(MyCargoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		CargoRequest request = new CargoRequest(activity.context, activity.handler);
		request.searchCargoByUser(activity.pageIndex * 20, 20, activity.statusCode,
				"null", "null");
	}

}
