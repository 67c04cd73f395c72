/*
 * Loads the next page of the user's trucks when the list asks for more, requesting 20 rows from
 * offset page*20, so page 2 asks for rows 40 to 59; the reply goes to the activity's handler.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.common.view.RefreshCallback;
import com.pritatec.shipper.truck.model.TruckListType;
import com.pritatec.shipper.truck.model.TruckSortType;
import com.pritatec.shipper.truck.request.TruckRequest;

class TruckListLoadMoreListener implements RefreshCallback {

	final UserTruckListActivity activity;
	
	TruckListLoadMoreListener(UserTruckListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onComplete() {
		new TruckRequest(activity.context, activity.handler).requestMyTruckList(TruckListType.TYPE_ALL, TruckSortType.TYPE_DESC, activity.page * 20, 20);
	}
}
