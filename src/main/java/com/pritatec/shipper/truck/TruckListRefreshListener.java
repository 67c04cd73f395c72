/*
 * Reloads the user's truck list from the top when its CancelCallback fires. page is reset and the
 * first 20 trucks, of all types in descending order, are requested through the activity's handler.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.view.CancelCallback;
import com.pritatec.shipper.truck.model.TruckListType;
import com.pritatec.shipper.truck.model.TruckSortType;
import com.pritatec.shipper.truck.request.TruckRequest;

class TruckListRefreshListener implements CancelCallback {
	
	final UserTruckListActivity activity;
	
	TruckListRefreshListener(UserTruckListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onCancel() {
		// Refresh restarts at page 0, so the handler replaces the old rows.
		activity.page = 0;
		new TruckRequest(activity.context, activity.handler).requestMyTruckList(TruckListType.TYPE_ALL, TruckSortType.TYPE_DESC, activity.page * 20, 20);
	}
}
