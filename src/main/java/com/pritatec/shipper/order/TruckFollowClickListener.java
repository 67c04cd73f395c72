/*
 * On click, adds the order's truck as a familiar truck, but only once the order is loaded and has
 * both a truck id and a plate number. Each click sends a new request, answered by a new
 * TruckFollowHandler.
 */
package com.pritatec.shipper.order;

import android.view.View;

import com.pritatec.shipper.truck.request.TruckRequest;

class TruckFollowClickListener implements View.OnClickListener {
	final OrderDetailsActivity activity;
	TruckFollowClickListener(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.cargoOrder != null && activity.cargoOrder.getTruckId() != null && activity.cargoOrder.getTruckerPlateNumber() != null) {
			new TruckRequest(activity.context, new TruckFollowHandler(this)).addFamiliarTruck(activity.cargoOrder.getTruckId());
		}
	}
}
