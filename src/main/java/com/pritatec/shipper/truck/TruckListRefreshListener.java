package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.view.RefreshCallback;
import com.pritatec.shipper.truck.model.TruckListType;
import com.pritatec.shipper.truck.model.TruckSortType;
import com.pritatec.shipper.truck.request.TruckRequest;

class TruckListRefreshListener implements RefreshCallback {
	
	final UserTruckListActivity activity;
	
	TruckListRefreshListener(UserTruckListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onComplete() {
		// Uses the current page, not 0. The handler clears old rows only when page is 0.
		new TruckRequest(activity.context, activity.handler).requestMyTruckList(TruckListType.TYPE_ALL, TruckSortType.TYPE_DESC, activity.page, 20);
	}
}
