package com.pritatec.shipper.truck;

import android.view.View;

import com.pritatec.shipper.truck.request.TruckRequest;

/**
 * click listener to update status
 * 
 */
class MyTruckStatusClickListener implements View.OnClickListener {

	final MyTruckDetailActivity activity;

	MyTruckStatusClickListener(MyTruckDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only statuses 3 and 4 send a request; any other status makes the tap do nothing. The
		// handler flips the local value on reply.
		int status = activity.truckInfo.getTruckStatus();
		if (status == 3) {
			// free now, need to change to busying
			new TruckRequest(activity.context, activity.handler).updateTruckStatus(activity.truckId, 4);
		} else if (status == 4) {
			// busying now, need to change to free
			new TruckRequest(activity.context, activity.handler).updateTruckStatus(activity.truckId, 3);
		}
	}

}
