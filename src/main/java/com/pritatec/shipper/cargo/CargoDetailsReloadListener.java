/*
 * Retry callback that redials through the activity, passing the activity's cargoInfo field as it
 * stands when the retry fires.
 */
package com.pritatec.shipper.cargo;

import com.pritatec.shipper.truck.CallCountListener;

class CargoDetailsReloadListener implements CallCountListener {
	final CargoDetailsActivity activity;

	CargoDetailsReloadListener(CargoDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRetry() {
		this.activity.dialCompany(this.activity.cargoInfo);
	}
}
