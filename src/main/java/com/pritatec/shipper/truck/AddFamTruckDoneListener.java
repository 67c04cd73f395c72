/*
 * Reacts to a completed truck add by setting result code 888 on AddFamTruckActivity, the same code
 * the list screens pass when starting it.
 */
package com.pritatec.shipper.truck;

import com.pritatec.shipper.truck.adapter.TruckAddListener;

/**
 * Add done listener
 * 
 */
class AddFamTruckDoneListener implements TruckAddListener {

	final AddFamTruckActivity activity;

	AddFamTruckDoneListener(AddFamTruckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdded() {
		activity.setResult(888);
	}
}
